/*
 * A list of tracks with a name that may be null.
 */
package com.cylario.core.radio

data class PlaylistEntity(val trackList: List<TrackEntity>, val name: String?)
