/*
 * Translates the integer playback states of PlaybackStateCompat into the app's PlayerState enum.
 * Most states map one to one. The seek and skip transport states are all reported as playing.
 */
package com.cylario.radio.service.player.exoplayer

import android.support.v4.media.session.PlaybackStateCompat
import com.cylario.core.radio.PlayerState

internal class ExoPlayerStateMapper {
    /**
     * Codes outside the listed constants fall through to STATE_NONE, so an unknown state is
     * reported as no state rather than as an error.
     */
    fun mapFrom(state: Int): PlayerState {
        return when (state) {
            PlaybackStateCompat.STATE_NONE -> PlayerState.STATE_NONE
            PlaybackStateCompat.STATE_STOPPED -> PlayerState.STATE_STOPPED
            PlaybackStateCompat.STATE_PAUSED -> PlayerState.STATE_PAUSED
            PlaybackStateCompat.STATE_PLAYING -> PlayerState.STATE_PLAYING
            // Fast forward, rewind and every skip state are reported as STATE_PLAYING, so callers
            // never see these transitional states separately.
            PlaybackStateCompat.STATE_FAST_FORWARDING,
            PlaybackStateCompat.STATE_REWINDING,
            PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS,
            PlaybackStateCompat.STATE_SKIPPING_TO_NEXT,
            PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM -> PlayerState.STATE_PLAYING
            PlaybackStateCompat.STATE_BUFFERING -> PlayerState.STATE_BUFFERING
            PlaybackStateCompat.STATE_ERROR -> PlayerState.STATE_ERROR
            PlaybackStateCompat.STATE_CONNECTING -> PlayerState.STATE_CONNECTING
            else -> PlayerState.STATE_NONE
        }
    }
}
