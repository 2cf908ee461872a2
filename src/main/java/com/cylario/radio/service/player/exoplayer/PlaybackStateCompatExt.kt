/*
 * Extension helpers that read a PlaybackStateCompat's state code and action bitmask. They answer
 * whether playback is prepared or playing and which controls are enabled, give the state's
 * constant name, and estimate the current position.
 */
package com.cylario.radio.service.player.exoplayer

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat

/**
 * Stopped, none, error, fast forwarding and rewinding all count as not prepared.
 */
fun PlaybackStateCompat.isPrepared(): Boolean {
    return state == PlaybackStateCompat.STATE_BUFFERING ||
            state == PlaybackStateCompat.STATE_PLAYING ||
            state == PlaybackStateCompat.STATE_PAUSED
}

fun PlaybackStateCompat.isPlaying(): Boolean {
    return state == PlaybackStateCompat.STATE_BUFFERING ||
            state == PlaybackStateCompat.STATE_PLAYING
}

fun PlaybackStateCompat.isPlayEnabled(): Boolean {
    // Infix and binds tighter than !=, so each test masks a single bit. The play-pause toggle only
    // counts as play while paused: PLAY_PAUSE set in state PLAYING gives false.
    return actions and PlaybackStateCompat.ACTION_PLAY != 0L ||
            (actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L &&
                    state == PlaybackStateCompat.STATE_PAUSED)
}

fun PlaybackStateCompat.isPauseEnabled(): Boolean {
    // Mirror of isPlayEnabled: the toggle counts as pause only while playing or buffering.
    return actions and PlaybackStateCompat.ACTION_PAUSE != 0L ||
            (actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L &&
                    (state == PlaybackStateCompat.STATE_PLAYING ||
                    state == PlaybackStateCompat.STATE_BUFFERING))
}

/**
 * Only the dedicated bit counts here and in the previous-track check; there is no toggle fallback.
 */
fun PlaybackStateCompat.isSkipToNextEnabled(): Boolean {
    return actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT != 0L
}

fun PlaybackStateCompat.isSkipToPreviousEnabled(): Boolean {
    return actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS != 0L
}

val PlaybackStateCompat.stateName: String
    get() = when (state) {
        PlaybackStateCompat.STATE_NONE -> "STATE_NONE"
        PlaybackStateCompat.STATE_STOPPED -> "STATE_STOPPED"
        PlaybackStateCompat.STATE_PAUSED -> "STATE_PAUSED"
        PlaybackStateCompat.STATE_PLAYING -> "STATE_PLAYING"
        PlaybackStateCompat.STATE_FAST_FORWARDING -> "STATE_FAST_FORWARDING"
        PlaybackStateCompat.STATE_REWINDING -> "STATE_REWINDING"
        PlaybackStateCompat.STATE_BUFFERING -> "STATE_BUFFERING"
        PlaybackStateCompat.STATE_ERROR -> "STATE_ERROR"
        else -> "UNKNOWN_STATE"
    }

// While playing, the last reported position is extrapolated by the elapsed time and playback speed.
val PlaybackStateCompat.currentPlayBackPosition: Long
    get() = if (state == PlaybackStateCompat.STATE_PLAYING) {
        // Example: position 10000 ms, last updated 2000 ms ago at speed 1.5, gives 10000 + 3000 =
        // 13000 ms, with the fraction truncated by toLong.
        val timeDelta = SystemClock.elapsedRealtime() - lastPositionUpdateTime
        (position + timeDelta * playbackSpeed).toLong()
    } else {
        position
    }
