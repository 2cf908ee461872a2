/*
 * Converts a TrackEntity to MediaMetadataCompat and back, so a track can be carried through media
 * session metadata. toMetadata writes the id, url, title and description under standard metadata
 * keys, and writes each extra param under a prefixed key. toTrackEntity rebuilds the entity from
 * the media id, media URI, display title and display description, then gathers the prefixed keys
 * back into extraParams. A round trip keeps the extra params only because both functions use the
 * same EXTRA_PREFIX.
 */
package com.cylario.radio.service.player

import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import com.cylario.core.radio.TrackEntity

/**
 * Marks the metadata keys that carry extra params; for example, the extra "bitrate" is stored
 * under "track_entity_prefix__bitrate" and restored as "bitrate".
 */
private const val EXTRA_PREFIX = "track_entity_prefix__"

fun TrackEntity.toMetadata(): MediaMetadataCompat {
    return MediaMetadataCompat.Builder().apply {
        putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id.toString())
        putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
        putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, url)
        // The description goes to artist, display subtitle and display description, but
        // toTrackEntity reads it back only from display description.
        putString(MediaMetadataCompat.METADATA_KEY_ARTIST, description)
        // Flags the item as playable under a custom flags key.
        putLong("com.example.android.uamp.media.METADATA_KEY_UAMP_FLAGS", MediaItem.FLAG_PLAYABLE.toLong())
        putString(
            MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
            title
        )
        putString(
            MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
            description
        )
        putString(
            MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION,
            description
        )
        putLong(
            MediaMetadataCompat.METADATA_KEY_DOWNLOAD_STATUS,
            MediaDescriptionCompat.STATUS_NOT_DOWNLOADED
        )
        // Extra params are stored under prefixed keys so toTrackEntity can restore them
        extraParams.entries.map {
            putString(
                EXTRA_PREFIX + it.key,
                it.value
            )
        }
    }.build()
}

fun MediaMetadataCompat.toTrackEntity(): TrackEntity? {
    // Metadata with no media id yields null instead of a track.
    return if (this.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) != null) {
        // Selects any key that contains the prefix anywhere, not only keys that start with it.
        val keys = this.keySet().filter { it.contains(EXTRA_PREFIX) }

        val trackEntity = TrackEntity(
            id = this.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)?.toLongOrNull() ?: 0L,
            url = this.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI).toString(),
            title = this.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE),
            description = this.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION)
        )

        keys.forEach { key ->
            trackEntity.extraParams[key.removePrefix(EXTRA_PREFIX)] = this.getString(key)
        }
        trackEntity
    } else {
        null
    }
}
