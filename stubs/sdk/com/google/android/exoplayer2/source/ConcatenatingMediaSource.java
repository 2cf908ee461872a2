// Stand-in for ExoPlayer 2.9's ConcatenatingMediaSource: its sources play one after another, one timeline window each.
package com.google.android.exoplayer2.source;

import androidx.annotation.Nullable;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class ConcatenatingMediaSource implements MediaSource {
    private final List<MediaSource> sources = new ArrayList<>();

    public ConcatenatingMediaSource(MediaSource... sources) {
        for (MediaSource source : sources) addMediaSource(source);
    }

    public void addMediaSource(MediaSource mediaSource) {
        // Only appends here; the library's version also refreshes the timeline while the source is
        // playing.
        sources.add(mediaSource);
    }

    @Nullable
    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public InputStream open() {
        throw new IllegalStateException("a concatenation is played window by window");
    }

    @Override
    public List<MediaSource> windows() {
        List<MediaSource> windows = new ArrayList<>();
        for (MediaSource source : sources) windows.addAll(source.windows());
        return windows;
    }
}
