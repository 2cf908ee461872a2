/*
 * Gson-bound elements of one category item: English and Italian names, plus three value arrays of
 * which the mapper reads only the one matching the category type.
 */
package com.cylario.data.features.kentico.models.videocategory

import com.cylario.data.features.kentico.models.common.KenticoSimpleValueModel
import com.cylario.data.features.kentico.models.common.KenticoValuesArrayModel
import com.google.gson.annotations.SerializedName

class KenticoCategoryElement {

    /**
     * Setters are private, so only deserialization fills these fields.
     */
    @SerializedName("name_en")
    var nameEn: KenticoSimpleValueModel? = null
        private set

    @SerializedName("name_it")
    var nameIt: KenticoSimpleValueModel? = null
        private set

    @SerializedName("videos")
    var videos: KenticoValuesArrayModel? = null
        private set

    @SerializedName("photo_gallery")
    var gallery: KenticoValuesArrayModel? = null
        private set

    @SerializedName("news")
    var news: KenticoValuesArrayModel? = null
        private set
}
