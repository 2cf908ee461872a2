/*
 * Carries the navigation argument telling PlayersFragment which squad to show. toBundle writes
 * squadType under the key "squadType", as a Parcelable or a Serializable depending on what
 * SquadType implements. fromBundle reads it back and falls back to MEN when the key is absent.
 * PlayersFragment calls fromBundle every time it reads its squad type.
 */
package com.cylario.squad.players

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cylario.core.SquadType
import java.io.Serializable

data class PlayersFragmentArgs(
    val squadType: SquadType = SquadType.MEN
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // This is a runtime check; if SquadType implements neither, the bundle stays empty and
        // fromBundle later yields MEN.
        if (Parcelable::class.java.isAssignableFrom(SquadType::class.java)) {
            result.putParcelable("squadType", this.squadType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SquadType::class.java)) {
            result.putSerializable("squadType", this.squadType as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayersFragmentArgs {
            // The class loader is set so that the stored SquadType can be unmarshalled.
            bundle.classLoader = PlayersFragmentArgs::class.java.classLoader
            val __squadType : SquadType?
            if (bundle.containsKey("squadType")) {
                if (Parcelable::class.java.isAssignableFrom(SquadType::class.java) ||
                        Serializable::class.java.isAssignableFrom(SquadType::class.java)) {
                    // A key that is present but holds null is rejected; only an absent key gets
                    // the default.
                    __squadType = bundle.get("squadType") as SquadType?
                    if (__squadType == null) {
                        throw IllegalArgumentException("Argument \"squadType\" is marked as non-null " +
                                "but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SquadType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __squadType = SquadType.MEN
            }
            return PlayersFragmentArgs(__squadType)
        }
    }
}
