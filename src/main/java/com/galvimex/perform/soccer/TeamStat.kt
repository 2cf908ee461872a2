/*
 * Single team statistic kept as raw strings, with helpers mapping its type to a TeamStatType and
 * its value to a float.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

class TeamStat {
    @SerializedName("type")
    var type: String? = null
    @SerializedName("value")
    var value: String? = null
    @SerializedName("fh")
    var fh: String? = null
    @SerializedName("sh")
    var sh: String? = null

    fun findType(): TeamStatType? = try {
        TeamStatType.values().firstOrNull { it.textType == type }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * Null when value is null or not a number, e.g. "12.5" gives 12.5f, "n/a" gives null.
     */
    fun getValueAsFloat() = value?.toFloatOrNull()
}
