/*
 * Each time the observed content changes, reads the music stream volume from AudioManager and
 * publishes it through volume.
 */
package com.cylario.radio.service.player.exoplayer

import android.app.Application
import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import androidx.lifecycle.MutableLiveData

/**
 * Posts the music stream volume whenever a watched setting changes.
 */
class VolumeContentObserver(application: Application, handler: Handler) : ContentObserver(handler) {

    private val audioManager = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    val volume = MutableLiveData<Int>()

    /**
     * Returning false means this observer is not told of changes it causes itself.
     */
    override fun deliverSelfNotifications() = false

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        // postValue can be called from the handler's thread; values posted in quick succession may
        // merge, so observers see the latest.
        volume.postValue(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
    }
}
