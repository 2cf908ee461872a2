/*
 * Wraps the JSON value list of photos, which stays null when that key is absent.
 */
package com.cylario.data.features.kentico.models

import com.google.gson.annotations.SerializedName

class PhotosModel {
    @SerializedName("value")
    var value: List<PhotoModel>? = null
        private set

}
