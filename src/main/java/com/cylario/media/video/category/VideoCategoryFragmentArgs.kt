/*
 * Carries the two required navigation arguments, a category entity and a navigation origin, to and
 * from a Bundle. toBundle writes each value under the fixed keys "category" and "navigationFrom",
 * and fromBundle reads those same keys back, so the two sides must stay in step. Each direction
 * checks at runtime whether the declared type implements Parcelable or Serializable and stores or
 * reads it that way. A type implementing neither makes both methods throw
 * UnsupportedOperationException, and fromBundle also throws IllegalArgumentException when a key is
 * missing or holds null.
 */
package com.cylario.media.video.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cylario.core.repositories.kentico.KenticoCategoryEntity
import com.cylario.core.repositories.kentico.VideoNavigationFrom
import java.io.Serializable

data class VideoCategoryFragmentArgs(
        val category: KenticoCategoryEntity,
        val navigationFrom: VideoNavigationFrom
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(KenticoCategoryEntity::class.java)) {
            result.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(KenticoCategoryEntity::class.java)) {
            result.putSerializable("category", this.category as Serializable)
        } else {
            throw UnsupportedOperationException(KenticoCategoryEntity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same Parcelable-then-Serializable choice as for the category, applied to the navigation
        // origin.
        if (Parcelable::class.java.isAssignableFrom(VideoNavigationFrom::class.java)) {
            result.putParcelable("navigationFrom", this.navigationFrom as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VideoNavigationFrom::class.java)) {
            result.putSerializable("navigationFrom", this.navigationFrom as Serializable)
        } else {
            throw UnsupportedOperationException(VideoNavigationFrom::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @SuppressWarnings("unchecked")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoCategoryFragmentArgs {
            // The bundle gets this class's loader so it can rebuild the app's own Parcelable
            // classes when it unmarshals them.
            bundle.classLoader = VideoCategoryFragmentArgs::class.java.classLoader
            val __category : KenticoCategoryEntity?
            if (bundle.containsKey("category")) {
                if (Parcelable::class.java.isAssignableFrom(KenticoCategoryEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(KenticoCategoryEntity::class.java)) {
                    // bundle.get returns whatever was stored under the key, so a value of some
                    // other type fails this cast with ClassCastException instead of the
                    // IllegalArgumentException below.
                    __category = bundle.get("category") as KenticoCategoryEntity?
                } else {
                    throw UnsupportedOperationException(KenticoCategoryEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the constructor takes
                // non-null types.
                if (__category == null) {
                    throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
            val __navigationFrom : VideoNavigationFrom?
            if (bundle.containsKey("navigationFrom")) {
                if (Parcelable::class.java.isAssignableFrom(VideoNavigationFrom::class.java) ||
                        Serializable::class.java.isAssignableFrom(VideoNavigationFrom::class.java)) {
                    __navigationFrom = bundle.get("navigationFrom") as VideoNavigationFrom?
                } else {
                    throw UnsupportedOperationException(VideoNavigationFrom::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__navigationFrom == null) {
                    throw IllegalArgumentException("Argument \"navigationFrom\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"navigationFrom\" is missing and does not have an android:defaultValue")
            }
            // Both values are non-null here, since every other path above throws.
            return VideoCategoryFragmentArgs(__category, __navigationFrom)
        }
    }
}
