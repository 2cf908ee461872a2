/*
 * Holds a parsed news response: a single item, an item list and a string-keyed map of modular
 * content.
 */
package com.cylario.data.features.kentico.models.news

import com.cylario.data.features.kentico.models.MediaElements
import com.google.gson.annotations.SerializedName

class NewsResponse {

    @SerializedName("item")
    val item: NewsElements? = null

    @SerializedName("items")
    val items: List<NewsElements>? = null

    @SerializedName("modular_content")
    val modularContent: Map<String, MediaElements>? = null

    /**
     * Looks up modular content by the first listed item's first top-article reference; null when
     * the map is absent or has no matching entry.
     */
    val topNews
        get() = modularContent?.let { mapContent -> mapContent[items?.firstOrNull()?.elements?.topArticleNews?.value?.firstOrNull() ?: ""] }

}
