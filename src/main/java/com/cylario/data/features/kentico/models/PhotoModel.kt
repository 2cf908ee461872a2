/*
 * One photo from a JSON value list, and Gson fills both fields despite their private setters.
 */
package com.cylario.data.features.kentico.models

import com.google.gson.annotations.SerializedName

class PhotoModel {
    @SerializedName("url")
    var url: String? = null
        private set

    @SerializedName("description")
    var description: String? = null
        private set
}
