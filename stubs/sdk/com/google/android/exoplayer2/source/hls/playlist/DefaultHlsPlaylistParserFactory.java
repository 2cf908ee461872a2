// Stand-in for ExoPlayer 2.9's DefaultHlsPlaylistParserFactory.
package com.google.android.exoplayer2.source.hls.playlist;

public final class DefaultHlsPlaylistParserFactory implements HlsPlaylistParserFactory {
    @Override
    public HlsPlaylistParser createPlaylistParser() {
        return new HlsPlaylistParser();
    }
}
