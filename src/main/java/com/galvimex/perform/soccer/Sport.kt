/*
 * Gson model of a sport's id and name, either possibly null.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

class Sport {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("name")
    val name: String? = null
}
