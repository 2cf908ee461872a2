/*
 * One category entry, with its "elements" object bound to element.
 */
package com.cylario.data.features.kentico.models.videocategory

import com.google.gson.annotations.SerializedName

class KenticoCategoryResponseItem {

    @SerializedName("elements")
    var element: KenticoCategoryElement? = null
        private set
}
