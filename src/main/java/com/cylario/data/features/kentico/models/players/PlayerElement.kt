/*
 * Holds the fields of one CMS player entry as Gson reads them. Every key maps to a nullable
 * wrapper: a single value for text and numbers, and a value array for each photo size. Gson fills
 * the fields through reflection, so a key missing from the JSON leaves its field null, and readers
 * must check each field.
 */
package com.cylario.data.features.kentico.models.players

import com.cylario.data.features.kentico.models.common.KenticoSimpleValueModel
import com.cylario.data.features.kentico.models.common.KenticoValuesArrayModel
import com.google.gson.annotations.SerializedName

/**
 * Elements of a Kentico "player" item. Dates use the Kentico form 2017-06-20T17:14:23Z.
 */
class PlayerElement {

    /**
     * The property name differs from its JSON key, player_opta_id. Renaming the property is
     * harmless, but changing the annotation breaks parsing.
     */
    @SerializedName("player_opta_id")
    val id: KenticoSimpleValueModel? = null

    @SerializedName("number")
    val number: KenticoSimpleValueModel? = null

    @SerializedName("first_name")
    val firstName: KenticoSimpleValueModel? = null

    @SerializedName("last_name")
    val lastName: KenticoSimpleValueModel? = null

    @SerializedName("biography")
    val biography: KenticoSimpleValueModel? = null

    @SerializedName("birth_place")
    val birthPlace: KenticoSimpleValueModel? = null

    @SerializedName("birth_date")
    val birthDate: KenticoSimpleValueModel? = null

    @SerializedName("nationality")
    val nationality: KenticoSimpleValueModel? = null

    @SerializedName("height")
    val height: KenticoSimpleValueModel? = null

    @SerializedName("weight")
    val weight: KenticoSimpleValueModel? = null

    @SerializedName("preferred_foot")
    val prefferedFoot: KenticoSimpleValueModel? = null

    @SerializedName("join_date")
    val joinDate: KenticoSimpleValueModel? = null

    @SerializedName("position")
    val position: KenticoSimpleValueModel? = null

    @SerializedName("store_url")
    val storeUrl: KenticoSimpleValueModel? = null

    /**
     * The three photo sizes are value arrays, not single values, so a caller has to pick an entry
     * and handle an empty array.
     */
    @SerializedName("photo_small")
    val photoSmall: KenticoValuesArrayModel? = null

    @SerializedName("photo_medium")
    val photoMedium: KenticoValuesArrayModel? = null

    @SerializedName("photo_large")
    val photoLarge: KenticoValuesArrayModel? = null
}
