/*
 * Moves the three navigation arguments of the rankings screen into and out of an Android Bundle.
 * toBundle writes each value under a fixed string key. For each value it picks putParcelable or
 * putSerializable by checking at runtime which interface the declared type implements. fromBundle
 * reads the same keys back and builds the data class again, so the key strings must match in both
 * methods. squadType and tabId must be present and non-null, while competition may be null but its
 * key must still be present.
 */
package com.cylario.squad.rankings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cylario.core.SquadType
import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.drawermenu.MenuType
import java.io.Serializable

data class RankingsFragmentArgs(
    val squadType: SquadType,
    val tabId: MenuType,
    val competition: CompetitionEntity?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the value, so the same branch runs on
        // every call; Java enums implement Serializable, so an enum type takes the second branch
        // unless it also implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SquadType::class.java)) {
            result.putParcelable("squadType", this.squadType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SquadType::class.java)) {
            result.putSerializable("squadType", this.squadType as Serializable)
        } else {
            throw UnsupportedOperationException(SquadType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(MenuType::class.java)) {
            result.putParcelable("tabId", this.tabId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MenuType::class.java)) {
            result.putSerializable("tabId", this.tabId as Serializable)
        } else {
            throw UnsupportedOperationException(MenuType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CompetitionEntity::class.java)) {
            // The nullable cast lets a null competition be stored under its key, so fromBundle
            // finds the key and reads back null instead of reporting it missing.
            result.putParcelable("competition", this.competition as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CompetitionEntity::class.java)) {
            result.putSerializable("competition", this.competition as Serializable?)
        } else {
            throw UnsupportedOperationException(CompetitionEntity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("IMPLICIT_CAST_TO_ANY", "DEPRECATION")
        fun fromBundle(bundle: Bundle): RankingsFragmentArgs {
            // The class loader is set before any read so the Bundle can rebuild this module's
            // Parcelable classes when it unpacks them.
            bundle.classLoader = RankingsFragmentArgs::class.java.classLoader
            val __squadType : SquadType?
            if (bundle.containsKey("squadType")) {
                if (Parcelable::class.java.isAssignableFrom(SquadType::class.java) ||
                        Serializable::class.java.isAssignableFrom(SquadType::class.java)) {
                    // Because containsKey was checked first, null here means a null was stored
                    // explicitly, which is rejected since squadType is non-null.
                    __squadType = bundle.get("squadType") as SquadType?
                    if (__squadType == null) {
                        throw IllegalArgumentException("Argument \"squadType\" is marked as " +
                                "non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SquadType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"squadType\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __tabId : MenuType?
            if (bundle.containsKey("tabId")) {
                if (Parcelable::class.java.isAssignableFrom(MenuType::class.java) ||
                        Serializable::class.java.isAssignableFrom(MenuType::class.java)) {
                    // Same rule as squadType: the key must exist and its value must not be null,
                    // or construction stops with IllegalArgumentException.
                    __tabId = bundle.get("tabId") as MenuType?
                    if (__tabId == null) {
                        throw IllegalArgumentException("Argument \"tabId\" is marked as non-null " +
                                "but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(MenuType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tabId\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __competition : CompetitionEntity?
            if (bundle.containsKey("competition")) {
                if (Parcelable::class.java.isAssignableFrom(CompetitionEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(CompetitionEntity::class.java)) {
                    // Unlike the other two arguments, a null read here is accepted and passed
                    // straight into the constructor.
                    __competition = bundle.get("competition") as CompetitionEntity?
                } else {
                    throw UnsupportedOperationException(CompetitionEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key throws even though the value may be null, so any caller building
                // the Bundle by hand must still put the competition key.
                throw IllegalArgumentException("Required argument \"competition\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return RankingsFragmentArgs(__squadType, __tabId, __competition)
        }
    }
}
