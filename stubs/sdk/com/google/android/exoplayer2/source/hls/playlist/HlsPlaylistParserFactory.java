// Stand-in for ExoPlayer 2.9's HlsPlaylistParserFactory.
package com.google.android.exoplayer2.source.hls.playlist;

public interface HlsPlaylistParserFactory {
    HlsPlaylistParser createPlaylistParser();
}
