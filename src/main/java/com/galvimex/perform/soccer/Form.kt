/*
 * Gson model of a form entry, keyed only by the team's id.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

class Form {
    @SerializedName("contestantId")
    val contestantId: String? = null
}
