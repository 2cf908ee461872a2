// Stand-in for ExoPlayer 2.9's HlsMediaSource: loads the playlist (the first variant of a master) and reads its segments in order.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public final class HlsMediaSource implements MediaSource {
    private final DataSource.Factory dataSourceFactory;
    private final HlsPlaylistParserFactory parserFactory;
    private final Uri uri;
    @Nullable
    private final Object tag;

    private HlsMediaSource(DataSource.Factory dataSourceFactory, HlsPlaylistParserFactory parserFactory, Uri uri, @Nullable Object tag) {
        this.dataSourceFactory = dataSourceFactory;
        this.parserFactory = parserFactory;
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
        HlsPlaylistParser parser = parserFactory.createPlaylistParser();
        List<Uri> uris = parse(parser, uri);
        if (parser.isMaster) {
            if (uris.isEmpty()) throw new IOException("No variant in " + uri);
            // Plays only the first variant listed; the library chooses among all variants and
            // switches between them adaptively.
            uris = parse(parser, uris.get(0));
        }
        final Iterator<Uri> segments = uris.iterator();
        return new SequenceInputStream(new Enumeration<InputStream>() {
            @Override
            public boolean hasMoreElements() {
                return segments.hasNext();
            }

            @Override
            public InputStream nextElement() {
                return new DataSourceInputStream(dataSourceFactory.createDataSource(), segments.next());
            }
        });
    }

    private List<Uri> parse(HlsPlaylistParser parser, Uri playlist) throws IOException {
        try (InputStream stream = new DataSourceInputStream(dataSourceFactory.createDataSource(), playlist)) {
            return parser.parse(playlist, stream);
        }
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;
        private HlsPlaylistParserFactory parserFactory = new DefaultHlsPlaylistParserFactory();
        @Nullable
        private Object tag;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Factory setPlaylistParserFactory(HlsPlaylistParserFactory parserFactory) {
            // Allowed after createMediaSource here; the library's factory setters throw
            // IllegalStateException once a source has been created.
            this.parserFactory = parserFactory;
            return this;
        }

        public Factory setTag(@Nullable Object tag) {
            this.tag = tag;
            return this;
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(dataSourceFactory, parserFactory, uri, tag);
        }
    }
}
