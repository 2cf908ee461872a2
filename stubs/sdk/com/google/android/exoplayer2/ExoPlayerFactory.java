// Stand-in for ExoPlayer 2.9's ExoPlayerFactory: builds the stand-in SimpleExoPlayer on the calling thread's looper.
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer(context);
    }
}
