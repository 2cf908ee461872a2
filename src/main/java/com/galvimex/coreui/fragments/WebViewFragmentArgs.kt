/*
 * Carries one non-null url string under the "url" key. toBundle stores it, and fromBundle reads it
 * back, throwing IllegalArgumentException when the key is absent or holds null.
 */
package com.galvimex.coreui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(val url: String) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("url", this@WebViewFragmentArgs.url)
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val url : String?
            if (bundle.containsKey("url")) {
                url = bundle.getString("url")
                // getString returns null both for a stored null and for a non-string value under
                // the key, so both cases are rejected.
                if (url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return WebViewFragmentArgs(url)
        }
    }
}
