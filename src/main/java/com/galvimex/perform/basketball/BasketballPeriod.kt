/*
 * One timeline period, with its id and the basketball messages Gson maps from its "message" array.
 */
package com.galvimex.perform.basketball

import com.google.gson.annotations.SerializedName

data class BasketballPeriod(
        @SerializedName("id") var id: String? = null,
        @SerializedName("message") var message: List<BasketballMessage>? = null
)
