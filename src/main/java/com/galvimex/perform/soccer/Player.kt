/*
 * Holds one player's line-up entry as Gson fills it from the JSON keys, and derives values from
 * its raw strings: position initials, the matching Position and PositionSide enum constants, and
 * an integer for a named stat. Enum lookups use exact string equality, so text that differs in
 * case or spacing yields null.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName
import com.galvimex.perform.soccer.topperfromer.MatchPlayerStat
import com.galvimex.perform.soccer.topperfromer.getStatIntValue

class Player {

    @SerializedName("playerId")
    var playerId: String? = null

    @SerializedName("formationPlace")
    var formationPlace: String? = null

    @SerializedName("position")
    var position: String? = null

    @SerializedName("shirtNumber")
    var shirtNumber: Int? = null

    @SerializedName("positionSide")
    var positionSide: String? = null

    @SerializedName("subPosition")
    var subPosition: String? = null

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("lastName")
    var lastName: String? = null

    @SerializedName("matchName")
    var matchName: String? = null

    @SerializedName("shortFirstName")
    var shortFirstName: String? = null

    @SerializedName("shortLastName")
    var shortLastName: String? = null

    @SerializedName("stat")
    val stat: List<MatchPlayerStat>? = null

    val positionNameShort: String
        get() {
            // Takes the first character of each space-separated word, e.g. "Attacking Midfielder"
            // gives "AM"; a null position gives an empty string.
            val result = StringBuilder()

            position?.split(" ")?.forEach { word ->
                val letter = word.substring(0, 1)
                result.append(letter)
            }
            return result.toString()
        }

    /**
     * A non-null subPosition wins outright: only it is matched, with no fallback to position when
     * it matches no constant.
     */
    fun findPosition(): Position? = try {
        if (subPosition != null) Position.values().firstOrNull {
            it.textPositions.any { position -> position == subPosition }
        } else Position.values().firstOrNull {
            it.textPositions.any { position -> position == this.position }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    fun getStatValue(key: String?): Int {
        // The first stat whose type equals key, or null, is handed to getStatIntValue, which turns
        // that nullable stat into the returned Int.
        return stat?.firstOrNull { it.type == key }.getStatIntValue()
    }

    fun findPositionSide(): PositionSide? = try {
        // A null positionSide matches only a constant whose textPositionSide is also null.
        PositionSide.values().firstOrNull { it.textPositionSide == positionSide }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
