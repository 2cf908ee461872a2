/*
 * Gives the Gson shape of a teams config response whose items carry TeamInfoElement elements.
 */
package com.cylario.data.features.config.models

import com.cylario.data.features.kentico.models.common.KenticoItemModel
import com.google.gson.annotations.SerializedName

data class KenticoTeamsConfigModel(
    @SerializedName("items")
    val items: List<KenticoItemModel<TeamInfoElement>>?
)
