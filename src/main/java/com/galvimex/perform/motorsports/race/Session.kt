/*
 * Holds one race session decoded by Gson from JSON; dates and status remain unparsed strings.
 */
package com.galvimex.perform.motorsports.race

import com.google.gson.annotations.SerializedName

data class Session(
    @SerializedName("id")
    val id: String,

    @SerializedName("startDate")
    val startDate: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("lastUpdated")
    val lastUpdated: String,

    @SerializedName("endDate")
    val endDate: String
) {
    /**
     * String conversion shows only the session name, in place of the generated data-class listing
     * of every field.
     */
    override fun toString(): String {
        return name
    }
}
