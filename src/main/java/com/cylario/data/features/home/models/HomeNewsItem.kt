/*
 * A HomeItem for one news article of the home feed; each property stays null until Gson writes its
 * field, and stays null when the JSON lacks the key.
 */
package com.cylario.data.features.home.models

import com.cylario.data.features.kentico.models.common.KenticoValue
import com.google.gson.annotations.SerializedName

/**
 * News item that Gson fills by reflection. Images come as lists of URLs.
 */
class HomeNewsItem : HomeItem() {

    /**
     * Private setters keep Kotlin code from changing a parsed item; Gson writes the backing fields
     * directly.
     */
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

    /**
     * Kept as the feed's raw string, not parsed here.
     */
    @SerializedName("publication_date")
    var publicationDate: String? = null
        private set

    @SerializedName("share_url")
    var shareUrl: String? = null
        private set

    @SerializedName("premium")
    var premium: List<KenticoValue>? = null
        private set
}
