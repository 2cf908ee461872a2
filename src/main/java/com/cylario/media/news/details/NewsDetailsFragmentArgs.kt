/*
 * Carries the single news-detail argument between a navigation destination and a Bundle, in both
 * directions. toBundle writes it under the key detailArguments, and fromBundle reads that same key
 * back, so the two key strings must stay identical. The storage kind, Parcelable or Serializable,
 * is chosen at run time from the argument type. Both methods throw UnsupportedOperationException
 * when the type is neither.
 */
package com.cylario.media.news.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cylario.core.repositories.kentico.NewsDetailArgs
import java.io.Serializable

data class NewsDetailsFragmentArgs(
    val detailArguments: NewsDetailArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that is both is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
            result.putParcelable("detailArguments", this.detailArguments as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
            result.putSerializable("detailArguments", this.detailArguments as Serializable)
        } else {
            throw UnsupportedOperationException(NewsDetailArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewsDetailsFragmentArgs {
            // Set before reading so the Bundle unpacks NewsDetailArgs with this module's class
            // loader.
            bundle.classLoader = NewsDetailsFragmentArgs::class.java.classLoader
            val __detailArguments : NewsDetailArgs?
            if (bundle.containsKey("detailArguments")) {
                if (Parcelable::class.java.isAssignableFrom(NewsDetailArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(NewsDetailArgs::class.java)) {
                    __detailArguments = bundle.get("detailArguments") as NewsDetailArgs?
                } else {
                    throw UnsupportedOperationException(NewsDetailArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just like a missing key,
                // because the argument is non-null.
                if (__detailArguments == null) {
                    throw IllegalArgumentException("Argument \"detailArguments\" is marked as " +
                            "non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"detailArguments\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return NewsDetailsFragmentArgs(__detailArguments)
        }
    }
}
