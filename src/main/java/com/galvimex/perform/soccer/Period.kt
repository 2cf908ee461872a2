package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

/**
 * One played period; id holds one of the MatchDetails.PERIOD_ codes.
 */
class Period {
    @SerializedName("id")
    val id: Int = 0

    @SerializedName("start")
    val start: String? = null

    @SerializedName("end")
    val end: String? = null
}
