/*
 * Models one item of the CMS response for videos and podcasts. VideoElement pairs the item's
 * system block with its elements. VideoItemElements holds each element as a nullable wrapper that
 * Gson fills by reflection, so any key the JSON lacks stays null.
 */
package com.cylario.data.features.kentico.models.video

import com.cylario.data.features.kentico.models.KenticoSystem
import com.cylario.data.features.kentico.models.common.KenticoSimpleValueModel
import com.cylario.data.features.kentico.models.common.KenticoValuesArrayModel
import com.cylario.data.features.kentico.models.common.KenticoValuesStringArrayModel
import com.google.gson.annotations.SerializedName

/**
 * One video or podcast item (or the "top_articles_app" item, which carries the top article links).
 */
class VideoElement {

    @SerializedName("system")
    val system: KenticoSystem? = null

    /**
     * Null when the item has no elements block, and then none of the fields below can be reached.
     */
    @SerializedName("elements")
    val elements: VideoItemElements? = null
}

/**
 * videos is the category taxonomy; topArticleVideo and topArticlePodcast are codenames into
 * modular_content.
 */
class VideoItemElements {

    @SerializedName("dailymotion_id")
    val dailymotionId: KenticoSimpleValueModel? = null

    @SerializedName("title")
    val title: KenticoSimpleValueModel? = null

    @SerializedName("subtitle")
    val subtitle: KenticoSimpleValueModel? = null

    @SerializedName("publication_date")
    val publicationDate: KenticoSimpleValueModel? = null

    @SerializedName("share_url")
    val shareUrl: KenticoSimpleValueModel? = null

    /**
     * Both image orientations arrive as value arrays, so either one may be empty even when it is
     * present.
     */
    @SerializedName("main_image_vertical")
    val mainImageVertical: KenticoValuesArrayModel? = null

    @SerializedName("main_image_horizontal")
    val mainImageHorizontal: KenticoValuesArrayModel? = null

    @SerializedName("videos")
    val videos: KenticoValuesArrayModel? = null

    /**
     * Live and premium are also read as value arrays rather than single values, so a caller must
     * look at the array contents.
     */
    @SerializedName("live")
    val live: KenticoValuesArrayModel? = null

    @SerializedName("premium")
    val premium: KenticoValuesArrayModel? = null

    @SerializedName("top_article_video")
    val topArticleVideo: KenticoValuesStringArrayModel? = null

    @SerializedName("top_article_podcast")
    val topArticlePodcast: KenticoValuesStringArrayModel? = null
}
