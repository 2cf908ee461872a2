/*
 * Gson model for a rich-text element: its text, the modular content ids it embeds, and link
 * targets keyed by id.
 */
package com.cylario.data.features.kentico.models.common

import com.google.gson.annotations.SerializedName

class KenticoContentValueModel(
    @SerializedName("value")
    val value: String?,
    @SerializedName("modular_content")
    val modularContent: List<String>?,
    @SerializedName("links")
    val links: Map<String, KenticoUrlValue>?
)
