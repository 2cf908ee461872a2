/*
 * Golf rankings reply wrapping a Rankings object under the key rankings.
 */
package com.galvimex.perform.golf

import com.google.gson.annotations.SerializedName

data class GolfRankingResponse(
    @SerializedName("rankings") val rankings: Rankings
)
