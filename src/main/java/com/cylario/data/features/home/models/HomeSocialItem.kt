/*
 * Social post home item made of a uid and nested content, source, fct and author objects, each
 * defaulting to null.
 */
package com.cylario.data.features.home.models

import com.google.gson.annotations.SerializedName

class HomeSocialItem(
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("content")
    val content: ContentItem? = null,
    @SerializedName("source")
    val source: SourceItem? = null,
    @SerializedName("fct")
    val fct: FctItem? = null,
    @SerializedName("author")
    val author: AuthorItem? = null

) : HomeItem()
