/*
 * Pairs a content item's element fields with its system metadata, and KenticoMediaMapper maps
 * nothing when elements is absent.
 */
package com.cylario.data.features.kentico.models

import com.google.gson.annotations.SerializedName

class MediaElements {

    @SerializedName("elements")
    var elements: Elements? = null
        private set

    @SerializedName("system")
    var system: KenticoSystem? = null
        private set
}
