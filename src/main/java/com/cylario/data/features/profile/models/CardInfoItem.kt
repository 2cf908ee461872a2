/*
 * Card lookup result mapped from Italian JSON keys. isInvalid holds only for the exact status Not
 * valid, so null or any other status counts as valid.
 */
package com.cylario.data.features.profile.models

import com.google.gson.annotations.SerializedName

internal data class CardInfoItem(
    @SerializedName("NumeroTessera")
    val cardId: String? = null,

    @SerializedName("DataNascita")
    val cardValidity: String? = null,

    @SerializedName("StatoCarta")
    val cardValid: String? = null,

    @SerializedName("Esito")
    val error: String? = null
) {

    val isInvalid
        get() = cardValid != null && cardValid == "Not valid"
}
