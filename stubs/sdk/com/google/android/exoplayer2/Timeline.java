// Stand-in for ExoPlayer 2.9's Timeline: one window per media source, carrying the source's tag.
package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

public abstract class Timeline {

    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public Window getWindow(int windowIndex, Window window, boolean setTag) {
            throw new IndexOutOfBoundsException();
        }
    };

    /**
     * Only these three fields exist here; ExoPlayer's Window also carries durations and positions.
     */
    public static final class Window {
        @Nullable
        public Object tag;
        public boolean isSeekable;
        public boolean isDynamic;
    }

    public abstract int getWindowCount();

    public abstract Window getWindow(int windowIndex, Window window, boolean setTag);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
