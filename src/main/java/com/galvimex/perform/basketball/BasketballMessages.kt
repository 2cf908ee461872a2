/*
 * Holds the periods that the match's "messages" JSON object maps into.
 */
package com.galvimex.perform.basketball

import com.google.gson.annotations.SerializedName

data class BasketballMessages(
        @SerializedName("period") var period: List<BasketballPeriod>? = null
)
