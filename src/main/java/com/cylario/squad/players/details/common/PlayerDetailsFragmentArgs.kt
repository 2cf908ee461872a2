/*
 * Typed holder for this destination's arguments, converted to and from a Bundle under the keys
 * "playerId" and "squadType". toBundle stores squadType as a Parcelable or Serializable, whichever
 * SquadType implements. fromBundle reads the values back, requires a non-null playerId and
 * defaults squadType to MEN when absent.
 */
package com.cylario.squad.players.details.common

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cylario.core.SquadType
import java.io.Serializable

data class PlayerDetailsFragmentArgs(
  val playerId: String,
  val squadType: SquadType = SquadType.MEN
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("playerId", this.playerId)
    // Parcelable is checked first, so a type implementing both is stored as Parcelable; if it
    // implements neither, the key is left out and fromBundle yields MEN.
    if (Parcelable::class.java.isAssignableFrom(SquadType::class.java)) {
      result.putParcelable("squadType", this.squadType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SquadType::class.java)) {
      result.putSerializable("squadType", this.squadType as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlayerDetailsFragmentArgs {
      // Sets the class loader so the stored squadType can be unmarshalled with this app's classes.
      bundle.classLoader = PlayerDetailsFragmentArgs::class.java.classLoader
      val __playerId : String?
      if (bundle.containsKey("playerId")) {
        __playerId = bundle.getString("playerId")
        if (__playerId == null) {
          throw IllegalArgumentException("Argument \"playerId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"playerId\" is missing and does not have an android:defaultValue")
      }
      val __squadType : SquadType?
      if (bundle.containsKey("squadType")) {
        if (Parcelable::class.java.isAssignableFrom(SquadType::class.java) ||
            Serializable::class.java.isAssignableFrom(SquadType::class.java)) {
          // A plain get reads the value whichever of the two forms it was stored in.
          __squadType = bundle.get("squadType") as SquadType?
          if (__squadType == null) {
            throw IllegalArgumentException("Argument \"squadType\" is marked as non-null but was passed a null value.")
          }
        } else {
          // Only reached when the key is present but SquadType is neither Parcelable nor
          // Serializable.
          throw UnsupportedOperationException(SquadType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __squadType = SquadType.MEN
      }
      return PlayerDetailsFragmentArgs(__playerId, __squadType)
    }
  }
}
