// Stand-in for ExoPlayer 2.9's ExtractorMediaSource: progressive media read from one URI.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExtractorMediaSource implements MediaSource {
    private final DataSource.Factory dataSourceFactory;
    private final Uri uri;
    @Nullable
    private final Object tag;

    private ExtractorMediaSource(DataSource.Factory dataSourceFactory, Uri uri, @Nullable Object tag) {
        this.dataSourceFactory = dataSourceFactory;
        this.uri = uri;
        this.tag = tag;
    }

    @Nullable
    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public InputStream open() throws IOException {
        DataSourceInputStream stream = new DataSourceInputStream(dataSourceFactory.createDataSource(), uri);
        stream.open();
        return stream;
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;
        @Nullable
        private Object tag;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Factory setTag(@Nullable Object tag) {
            // Setting the tag after createMediaSource works here; the library's factory throws
            // IllegalStateException once a source has been created.
            this.tag = tag;
            return this;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(dataSourceFactory, uri, tag);
        }
    }
}
