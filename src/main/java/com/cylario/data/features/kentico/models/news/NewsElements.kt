/*
 * Gson models of one CMS news item: NewsElements pairs the item's system block with its elements,
 * and NewsItemElements keeps each field in the CMS wrapper that fits its kind, so text, rich
 * content, choices and linked items keep their own shapes. Every property is null when the JSON
 * lacks its key.
 */
package com.cylario.data.features.kentico.models.news

import com.cylario.data.features.kentico.models.KenticoSystem
import com.cylario.data.features.kentico.models.common.KenticoContentValueModel
import com.cylario.data.features.kentico.models.common.KenticoSimpleValueModel
import com.cylario.data.features.kentico.models.common.KenticoValuesArrayModel
import com.cylario.data.features.kentico.models.common.KenticoValuesStringArrayModel
import com.google.gson.annotations.SerializedName

/**
 * One news item (or the "top_articles_app" item, which carries only topArticleNews).
 */
class NewsElements {

    @SerializedName("system")
    val system: KenticoSystem? = null

    @SerializedName("elements")
    val elements: NewsItemElements? = null
}

/**
 * video, photoGallery and topArticleNews are linked items: lists of codenames into modular_content.
 */
class NewsItemElements {

    /**
     * content uses the content wrapper, not the simple one used for the text fields.
     */
    @SerializedName("content")
    val content: KenticoContentValueModel? = null

    @SerializedName("title")
    val title: KenticoSimpleValueModel? = null

    @SerializedName("subtitle")
    val subtitle: KenticoSimpleValueModel? = null

    @SerializedName("publication_date")
    val publicationDate: KenticoSimpleValueModel? = null

    @SerializedName("url")
    val url: KenticoSimpleValueModel? = null

    /**
     * The JSON key is news, read here as category.
     */
    @SerializedName("news")
    val category: KenticoValuesArrayModel? = null

    /**
     * Unlike the home feed's plain URL lists, the images arrive as value arrays.
     */
    @SerializedName("main_image_vertical")
    val mainImageVertical: KenticoValuesArrayModel? = null

    @SerializedName("main_image_horizontal")
    val mainImageHorizontal: KenticoValuesArrayModel? = null

    @SerializedName("premium")
    val premium: KenticoValuesArrayModel? = null

    @SerializedName("video")
    val video: KenticoValuesStringArrayModel? = null

    @SerializedName("photo_gallery")
    val photoGallery: KenticoValuesStringArrayModel? = null

    @SerializedName("top_article_news")
    val topArticleNews: KenticoValuesStringArrayModel? = null
}
