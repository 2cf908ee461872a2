// Stand-in for ExoPlayer 2.9's HlsPlaylistParser: the URIs of an M3U8 playlist (variants of a master, or segments).
package com.google.android.exoplayer2.source.hls.playlist;

import android.net.Uri;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class HlsPlaylistParser {
    /** True when the last parsed playlist was a master playlist (its URIs are variant playlists). */
    public boolean isMaster;

    public List<Uri> parse(Uri playlistUri, InputStream stream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        String first = reader.readLine();
        if (first == null || !first.trim().startsWith("#EXTM3U")) throw new IOException("Input does not start with the #EXTM3U header.");
        List<Uri> uris = new ArrayList<>();
        isMaster = false;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.startsWith("#EXT-X-STREAM-INF")) isMaster = true;
            if (!line.isEmpty() && !line.startsWith("#")) uris.add(Uri.parse(URI.create(playlistUri.toString()).resolve(line).toString()));
        }
        return uris;
    }
}
