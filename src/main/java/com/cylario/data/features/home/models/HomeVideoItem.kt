/*
 * A HomeItem for one video of the home feed; it repeats the news fields under the same JSON keys,
 * and every property is null until Gson writes it or when the key is missing.
 */
package com.cylario.data.features.home.models

import com.cylario.data.features.kentico.models.common.KenticoValue
import com.google.gson.annotations.SerializedName

/**
 * Video item that Gson fills by reflection: a news-like item with a Dailymotion id and a live flag.
 */
class HomeVideoItem : HomeItem() {

    /**
     * Private setters stop Kotlin writes; Gson sets the backing fields by reflection.
     */
    @SerializedName("dailymotion_id")
    var dailymotionId: String? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("subtitle")
    var subtitle: String? = null
        private set

    @SerializedName("main_image_vertical")
    var mainImagesVertical: List<String>? = null
        private set

    @SerializedName("main_image_horizontal")
    var mainImagesHorizontal: List<String>? = null
        private set

    @SerializedName("main_image_app_home")
    var mainImageAppHome: List<String>? = null
        private set

    @SerializedName("publication_date")
    var publicationDate: String? = null
        private set

    @SerializedName("share_url")
    var shareUrl: String? = null
        private set

    /**
     * Like premium, live arrives as a list of values rather than a boolean.
     */
    @SerializedName("live")
    var live: List<KenticoValue>? = null
        private set

    @SerializedName("premium")
    var premium: List<KenticoValue>? = null
        private set
}
