/*
 * Carries the single LocalizedString argument under the "url_value" key, the same key
 * SignOnWebViewFragment reads with getSerializable. toBundle stores it as Parcelable or
 * Serializable, depending on which interface LocalizedString implements. fromBundle reads it back,
 * so a bundle built by toBundle round-trips through fromBundle.
 */
package com.galvimex.coreui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cylario.core.repositories.config.LocalizedString
import java.io.Serializable

data class SignOnWebViewFragmentArgs(val urlValue: LocalizedString?) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    fun toBundle() = Bundle().apply {
        // Parcelable is checked first, so it takes precedence when LocalizedString implements both
        // interfaces.
        if (Parcelable::class.java.isAssignableFrom(LocalizedString::class.java)) {
            putParcelable("url_value", urlValue as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocalizedString::class.java)) {
            putSerializable("url_value", urlValue as Serializable?)
        } else {
            throw UnsupportedOperationException(LocalizedString::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): SignOnWebViewFragmentArgs {
            // Setting the class loader lets the bundle unmarshal LocalizedString using this
            // module's classes.
            bundle.classLoader = SignOnWebViewFragmentArgs::class.java.classLoader
            val urlValue : LocalizedString?
            if (bundle.containsKey("url_value")) {
                if (Parcelable::class.java.isAssignableFrom(LocalizedString::class.java) ||
                        Serializable::class.java.isAssignableFrom(LocalizedString::class.java)) {
                    urlValue = bundle.get("url_value") as LocalizedString?
                } else {
                    throw UnsupportedOperationException(LocalizedString::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Only a missing key fails here, because urlValue is nullable. A present key
                // holding null yields args whose urlValue is null.
                throw IllegalArgumentException("Required argument \"url_value\" is missing and does not have an android:defaultValue")
            }
            return SignOnWebViewFragmentArgs(urlValue)
        }
    }
}
