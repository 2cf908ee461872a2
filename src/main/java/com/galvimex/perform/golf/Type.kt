package com.galvimex.perform.golf

import com.google.gson.annotations.SerializedName

/**
 * The kind of a ranking.
 */
data class Type(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?
)
