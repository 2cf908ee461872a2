/*
 * Venue id and short name. SoccerMatchMapper uses shortName as the venue's name.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

class Venue {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("shortName")
    val shortName: String? = null
}
