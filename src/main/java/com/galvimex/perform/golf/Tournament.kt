/*
 * Gson model of a golf tournament's id and name, either possibly null.
 */
package com.galvimex.perform.golf

import com.google.gson.annotations.SerializedName

data class Tournament(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?
)
