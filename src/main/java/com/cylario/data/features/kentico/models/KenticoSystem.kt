/*
 * Holds an item's system metadata (id, codename, type, language, name) as Gson fills it from JSON,
 * and private setters keep other code read-only.
 */
package com.cylario.data.features.kentico.models

import com.google.gson.annotations.SerializedName

class KenticoSystem {

    @SerializedName("codename")
    var codename: String? = null
        private set

    @SerializedName("id")
    var id: String? = null
        private set

    @SerializedName("language")
    var language: String? = null
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("type")
    var type: String? = null
        private set
}
