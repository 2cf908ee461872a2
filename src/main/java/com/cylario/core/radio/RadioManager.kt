package com.cylario.core.radio

import androidx.lifecycle.LiveData

/**
 * Controls the radio player service and exposes its state.
 */
interface RadioManager {
    val volume: LiveData<Int>
    val isConnected: LiveData<Boolean>
    val rootMediaId: String
    val playerState: LiveData<PlayerState>
    val currentTrack: LiveData<TrackEntity>
    val isStopped: Boolean
    val maxVolume: Int

    fun requirePlay(track: TrackEntity)

    fun pause()

    fun stop()

    fun resume()

    fun togglePlay()

    fun close()

    fun setVolume(volume: Int)

    /**
     * The current volume read from the player, unlike the volume LiveData fed by the system.
     */
    fun getVolume(): Int
}
