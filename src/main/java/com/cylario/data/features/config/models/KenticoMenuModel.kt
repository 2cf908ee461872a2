/*
 * Gives the Gson shape of a menu entry's elements, with an id, visibility and item type,
 * content-section values, sub-items, and names and URLs in two languages. Every field is nullable,
 * so a key absent from the JSON leaves it null.
 */
package com.cylario.data.features.config.models

import com.cylario.data.features.kentico.models.common.KenticoSimpleValueModel
import com.cylario.data.features.kentico.models.common.KenticoValuesArrayModel
import com.cylario.data.features.kentico.models.common.KenticoValuesStringArrayModel
import com.google.gson.annotations.SerializedName

/**
 * JSON keys are matched by their SerializedName values, not by property names: "podcast" fills
 * podcasts and "squad_opta_id" fills optaId. Subitems alone use the string array model.
 */
data class KenticoMenuModel(
    @SerializedName("id")
    val id: KenticoSimpleValueModel?,
    @SerializedName("is_visible")
    val isVisible: KenticoValuesArrayModel?,
    @SerializedName("item_type")
    val itemType: KenticoValuesArrayModel?,
    @SerializedName("videos")
    val videos: KenticoValuesArrayModel?,
    @SerializedName("podcast")
    val podcasts: KenticoValuesArrayModel?,
    @SerializedName("news")
    val news: KenticoValuesArrayModel?,
    @SerializedName("photo_gallery")
    val photoGallery: KenticoValuesArrayModel?,
    @SerializedName("subitems")
    val subitems: KenticoValuesStringArrayModel?,
    @SerializedName("url_en")
    val urlEn: KenticoSimpleValueModel?,
    @SerializedName("url_it")
    val urlIt: KenticoSimpleValueModel?,
    @SerializedName("squad_opta_id")
    val optaId: KenticoSimpleValueModel?,
    @SerializedName("name_it")
    val nameIt: KenticoSimpleValueModel?,
    @SerializedName("name_en")
    val nameEn: KenticoSimpleValueModel?,
)
