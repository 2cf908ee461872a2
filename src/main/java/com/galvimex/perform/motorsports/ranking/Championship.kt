/*
 * Pairs a championship id with its name, decoded by Gson; string conversion yields just the name.
 */
package com.galvimex.perform.motorsports.ranking

import com.google.gson.annotations.SerializedName

data class Championship(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String
) {
    override fun toString(): String {
        return name
    }
}
