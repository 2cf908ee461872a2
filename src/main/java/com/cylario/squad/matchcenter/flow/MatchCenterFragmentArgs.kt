/*
 * Carries the single required `MatchCenterArgs` navigation argument to and from a `Bundle` under
 * the key "matchcenterArgs". `toBundle` picks the storage call by checking at runtime which
 * interface the class implements. `fromBundle` reads the same key back and rejects it if it is
 * missing or null. Both sides must use the same key for a round trip to work.
 */
package com.cylario.squad.matchcenter.flow

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.cylario.core.repositories.squad.matchcenter.MatchCenterArgs

import java.io.Serializable

data class MatchCenterFragmentArgs(
    val matchcenterArgs: MatchCenterArgs

    ) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // `Parcelable` is checked first, so a type that implements both interfaces is stored as a
        // `Parcelable`.
        if (Parcelable::class.java.isAssignableFrom(MatchCenterArgs::class.java)) {
            result.putParcelable("matchcenterArgs", this.matchcenterArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MatchCenterArgs::class.java)) {
            result.putSerializable("matchcenterArgs", this.matchcenterArgs as Serializable)
        } else {
            throw UnsupportedOperationException(MatchCenterArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MatchCenterFragmentArgs {
            // This sets the bundle's class loader to the app's own loader so that unparcelling can
            // find the `MatchCenterArgs` class.
            bundle.classLoader = MatchCenterFragmentArgs::class.java.classLoader
            val __matchcenterArgs : MatchCenterArgs?
            if (bundle.containsKey("matchcenterArgs")) {
                if (Parcelable::class.java.isAssignableFrom(MatchCenterArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(MatchCenterArgs::class.java)) {
                    // The cast targets a nullable type, so a stored null passes here and is caught
                    // by the check below.
                    __matchcenterArgs = bundle.get("matchcenterArgs") as MatchCenterArgs?
                } else {
                    throw UnsupportedOperationException(MatchCenterArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__matchcenterArgs == null) {
                    throw IllegalArgumentException("Argument \"matchcenterArgs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"matchcenterArgs\" is missing and does not have an android:defaultValue")
            }
            return MatchCenterFragmentArgs(__matchcenterArgs)
        }
    }
}
