package com.cylario.data.features.kentico.models.location

import com.cylario.data.features.kentico.models.common.KenticoSimpleValueModel
import com.google.gson.annotations.SerializedName

class StadiumLocationItem {

    @SerializedName("elements")
    val elements: StadiumLocationElements? = null
}

/**
 * Coordinates arrive as numbers or strings; Gson reads either into the string value.
 */
class StadiumLocationElements {

    @SerializedName("venue_opta_id")
    val venueOptaId: KenticoSimpleValueModel? = null

    @SerializedName("latitude")
    val latitude: KenticoSimpleValueModel? = null

    @SerializedName("longitude")
    val longitude: KenticoSimpleValueModel? = null
}
