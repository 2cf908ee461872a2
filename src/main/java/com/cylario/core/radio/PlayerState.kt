/*
 * Playback states a radio player can report, including STATE_NONE.
 */
package com.cylario.core.radio

enum class PlayerState {
    STATE_NONE,
    STATE_STOPPED,
    STATE_PAUSED,
    STATE_PLAYING,
    STATE_BUFFERING,
    STATE_ERROR,
    STATE_CONNECTING
}
