/*
 * Supplies the media session queue with a description for each timeline window by reading back the
 * tag that the window's media source was built with.
 */
package com.cylario.radio.service.player.exoplayer

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator

class MilanQueueNavigator(mediaSession: MediaSessionCompat) : TimelineQueueNavigator(mediaSession) {

    private val window = Timeline.Window()

    override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
        // Passing true fills in the window's tag; the cast throws unless that tag is a
        // MediaDescriptionCompat.
        return player.currentTimeline.getWindow(windowIndex, window, true).tag as MediaDescriptionCompat
    }
}
