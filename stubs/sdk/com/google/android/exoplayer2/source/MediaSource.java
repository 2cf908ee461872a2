// Stand-in for ExoPlayer 2.9's MediaSource: a piece of media the player reads as it plays.
package com.google.android.exoplayer2.source;

import androidx.annotation.Nullable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public interface MediaSource {
    /** The tag the source was built with; the timeline window carries it. */
    @Nullable
    Object getTag();

    /** Opens the media's bytes (stand-in member: the player reads them). */
    InputStream open() throws IOException;

    /** The sources that make the timeline's windows (stand-in member). */
    default List<MediaSource> windows() {
        return Collections.singletonList(this);
    }
}
