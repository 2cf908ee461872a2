/*
 * Match winner as Gson reads it. A draw is its own value.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

enum class Winner {
    @SerializedName("home")
    HOME,
    @SerializedName("away")
    AWAY,
    @SerializedName("draw")
    DRAW
}
