/*
 * Base for every home feed item: it holds the Kentico system block and the single-sign-on values,
 * which Gson sets by reflection, and the private setters leave other code only able to read them.
 * The TYPE_ constants list the type strings that items may carry.
 */
package com.cylario.data.features.home.models

import com.cylario.data.features.kentico.models.KenticoSystem
import com.cylario.data.features.kentico.models.common.KenticoValue
import com.google.gson.annotations.SerializedName

abstract class HomeItem {

    @SerializedName("system")
    var system: KenticoSystem? = null
        private set

    @SerializedName("single_sign_on")
    var singleSignOn: List<KenticoValue>? = null
        private set

    /**
     * Returns true only when the codename of the first single_sign_on value is the text true, in
     * any letter case; a missing list, an empty list or a null codename gives false.
     */
    fun isSingleSignOn(): Boolean {
        return singleSignOn?.firstOrNull()?.codename?.toBoolean() ?: false
    }

    /**
     * The admanager_ and ad_ codes are distinct strings, so both the big box and the banner each
     * have two separate type values.
     */
    companion object {
        const val TYPE_AD_BIG_BOX = "admanager_bigbox"
        const val TYPE_AD_BANNER = "admanager_banner"
        const val TYPE_BIG_BOX = "ad_bigbox"
        const val TYPE_BANNER = "ad_banner"
        const val TYPE_VIDEOS = "video"
        const val TYPE_PHOTO_GALLERY = "photo_gallery"
        const val TYPE_STANDINGS = "standings"
        const val TYPE_CTA = "cta"
        const val TYPE_MATCH = "game_template"
        const val TYPE_NEWS = "news"
        const val TYPE_TWITTER = "twitter"
        const val TYPE_INSTAGRAM = "instagram"
        const val TYPE_QUOTE = "quote"
        const val TYPE_MATCHBOX = "matchbox"
    }
}
