/*
 * Extra match details. SoccerMatchMapper parses attendance to Int and turns non-numeric text into
 * null.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

class MatchDetailsExtra {
    @SerializedName("attendance")
    val attendance: String? = null
}
