/*
 * Gson model of a team official. Type is free text rather than an enum, so any value reads through
 * unchanged.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

class TeamOfficial {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("firstName")
    val firstName: String? = null

    @SerializedName("lastName")
    val lastName: String? = null

    @SerializedName("type")
    val type: String? = null
}
