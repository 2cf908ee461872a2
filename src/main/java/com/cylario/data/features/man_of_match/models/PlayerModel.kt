/*
 * Holds one voting candidate as Gson reads it; ManOfMatchMapper turns missing strings into empty
 * ones and missing votes into 0.
 */
package com.cylario.data.features.man_of_match.models

import com.google.gson.annotations.SerializedName

class PlayerModel {
    @SerializedName("firstname")
    val firstname: String? = null

    @SerializedName("id")
    val id: String? = null

    @SerializedName("known_name")
    val knownname: String? = null

    @SerializedName("lastname")
    val lastname: String? = null

    @SerializedName("motm_id")
    val motmId: String? = null

    @SerializedName("number")
    val number: String? = null

    /**
     * The mapper rounds a numeric value half-up to one decimal, so "33.35" becomes "33.4";
     * non-numeric text passes through unchanged.
     */
    @SerializedName("percentage")
    val percentage: String? = null

    @SerializedName("player_provider_id")
    val providerId: String? = null

    @SerializedName("votes")
    val votes: Int? = null
}
