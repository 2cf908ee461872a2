/*
 * Carries the two required navigation arguments of the man-of-the-match screen and converts them
 * to and from a Bundle. toBundle writes both strings under their property names. fromBundle reads
 * them back under the same keys and throws IllegalArgumentException when either key is absent or
 * holds null, so a Bundle built by toBundle always reads back.
 */
package com.cylario.squad.manofthematch

import android.os.Bundle
import androidx.navigation.NavArgs

data class ManOfTheMatchFragmentArgs(
    val matchId: String,
    val sponsorUrl: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("matchId", this.matchId)
        result.putString("sponsorUrl", this.sponsorUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManOfTheMatchFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(ManOfTheMatchFragmentArgs::class.java.classLoader)
            val __matchId : String?
            if (bundle.containsKey("matchId")) {
                __matchId = bundle.getString("matchId")
                if (__matchId == null) {
                    throw IllegalArgumentException("Argument \"matchId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"matchId\" is missing and does not have an android:defaultValue")
            }
            val __sponsorUrl : String?
            if (bundle.containsKey("sponsorUrl")) {
                __sponsorUrl = bundle.getString("sponsorUrl")
                if (__sponsorUrl == null) {
                    throw IllegalArgumentException("Argument \"sponsorUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sponsorUrl\" is missing and does not have an android:defaultValue")
            }
            return ManOfTheMatchFragmentArgs(__matchId, __sponsorUrl)
        }
    }
}
