// Stand-in for ExoPlayer 2.9's ControlDispatcher: how the media-session connector hands commands to the player.
package com.google.android.exoplayer2;

/**
 * Unlike ExoPlayer 2.9's ControlDispatcher, this stub declares no repeat-mode or shuffle-mode
 * dispatch methods.
 */
public interface ControlDispatcher {
    boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady);

    boolean dispatchSeekTo(Player player, int windowIndex, long positionMs);

    boolean dispatchStop(Player player, boolean reset);

    ControlDispatcher DEFAULT = new ControlDispatcher() {
        @Override
        public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
            player.setPlayWhenReady(playWhenReady);
            return true;
        }

        @Override
        public boolean dispatchSeekTo(Player player, int windowIndex, long positionMs) {
            player.seekTo(windowIndex, positionMs);
            return true;
        }

        @Override
        public boolean dispatchStop(Player player, boolean reset) {
            player.stop(reset);
            return true;
        }
    };
}
