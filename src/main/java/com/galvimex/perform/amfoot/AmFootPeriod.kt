/*
 * Gson model of one match period and the drives it contains.
 */
package com.galvimex.perform.amfoot

import com.google.gson.annotations.SerializedName

data class AmFootPeriod(
    @SerializedName("id")
    val id: String?,
    @SerializedName("drive")
    val drive: List<AmFootDrive>?
)
