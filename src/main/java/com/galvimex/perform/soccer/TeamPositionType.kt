/*
 * Home or away side as Gson reads it. Any other text reads as null.
 */
package com.galvimex.perform.soccer

import com.google.gson.annotations.SerializedName

enum class TeamPositionType {
    @SerializedName("home")
    HOME,
    @SerializedName("away")
    AWAY
}
