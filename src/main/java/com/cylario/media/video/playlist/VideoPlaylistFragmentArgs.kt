/*
 * Carries one required VideoPlaylistArgs value for the video playlist screen and converts it to
 * and from a Bundle under the key "playlist". toBundle picks Parcelable or Serializable storage by
 * testing the VideoPlaylistArgs class at runtime. fromBundle sets the class loader, checks that
 * the key is present, reads the value back and rejects null. Both directions throw
 * UnsupportedOperationException if the type implements neither interface.
 */
package com.cylario.media.video.playlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cylario.core.repositories.kentico.VideoPlaylistArgs
import java.io.Serializable

data class VideoPlaylistFragmentArgs(val playlist: VideoPlaylistArgs) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(VideoPlaylistArgs::class.java)) {
            result.putParcelable("playlist", this.playlist as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VideoPlaylistArgs::class.java)) {
            result.putSerializable("playlist", this.playlist as Serializable)
        } else {
            throw UnsupportedOperationException(
                    VideoPlaylistArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoPlaylistFragmentArgs {
            // The bundle needs this module's class loader to unmarshal VideoPlaylistArgs when it
            // reads the stored value.
            bundle.classLoader = VideoPlaylistFragmentArgs::class.java.classLoader
            // The argument has no default, so a missing key is an error.
            if (!bundle.containsKey("playlist")) {
                throw IllegalArgumentException("Required argument \"playlist\" is missing and does not have an android:defaultValue")
            } else {
                val playlist: VideoPlaylistArgs?
                if (Parcelable::class.java.isAssignableFrom(VideoPlaylistArgs::class.java) || Serializable::class.java.isAssignableFrom(
                                VideoPlaylistArgs::class.java
                        )
                ) {
                    // The generic lookup returns either stored form, so one branch covers both. A
                    // value of another type under this key fails the cast with ClassCastException.
                    playlist = bundle["playlist"] as VideoPlaylistArgs?
                } else {
                    throw UnsupportedOperationException(
                            VideoPlaylistArgs::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // An explicit null stored under the key passes the containsKey check but is
                // rejected here.
                if (playlist == null) {
                    throw IllegalArgumentException("Argument \"playlist\" is marked as non-null but was passed a null value.")
                } else {
                    return VideoPlaylistFragmentArgs(playlist)
                }
            }
        }
    }
}
