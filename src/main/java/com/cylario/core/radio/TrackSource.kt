package com.cylario.core.radio

/**
 * Holds the track the player service should play next; shared between the app and the service.
 */
class TrackSource {
    private var track: TrackEntity? = null

    fun getTrack(): TrackEntity? = track

    fun setTrack(track: TrackEntity) {
        this.track = track
    }
}
