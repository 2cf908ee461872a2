/*
 * Top-level category response, whose items list stays null when absent.
 */
package com.cylario.data.features.kentico.models.videocategory

import com.google.gson.annotations.SerializedName

class KenticoCategoryResponse {

    @SerializedName("items")
    var items: List<KenticoCategoryResponseItem>? = null
        private set
}
