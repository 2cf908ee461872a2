/*
 * Gson model for the elements block of a Kentico item, with fields used by news, videos and
 * galleries. Fields have private setters, so outside code can only read them after parsing. The
 * photo_gallery and video elements are kept as raw JsonObject and decoded on demand by getters
 * through the shared Gson instance, because their value can be either a list of strings or a list
 * of objects. getPhotosForGallery flattens the photos element into PhotoEntity items.
 */
package com.cylario.data.features.kentico.models

import com.cylario.core.repositories.kentico.PhotoEntity
import com.cylario.data.features.kentico.models.common.KenticoContentValueModel
import com.cylario.data.features.kentico.models.common.KenticoSimpleValueModel
import com.cylario.data.features.kentico.models.common.KenticoValuesArrayModel
import com.cylario.data.features.kentico.models.common.KenticoValuesStringArrayModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

class Elements {
    @SerializedName("url")
    var url: KenticoSimpleValueModel? = null
        private set

    @SerializedName("premium")
    var premium: KenticoValuesArrayModel? = null
        private set

    @SerializedName("publication_date")
    var publicationDate: KenticoSimpleValueModel? = null
        private set

    @SerializedName("title")
    var title: KenticoSimpleValueModel? = null
        private set

    @SerializedName("subtitle")
    var subtitle: KenticoSimpleValueModel? = null
        private set

    @SerializedName("share_url")
    var shareUrl: KenticoSimpleValueModel? = null
        private set

    @SerializedName("main_image_horizontal")
    var mainImageHorizontal: KenticoValuesArrayModel? = null
        private set

    @SerializedName("main_image_vertical")
    var mainImageVertical: PhotosModel? = null
        private set

    @SerializedName("photos")
    var photos: PhotosModel? = null
        private set

    @SerializedName("html")
    var html: KenticoSimpleValueModel? = null
        private set

    @SerializedName("news")
    var category: KenticoValuesArrayModel? = null
        private set

    /**
     * Kept as raw JSON because its shape varies; photoGalleryCategory and photoGalleryCodename
     * decode it.
     */
    @SerializedName("photo_gallery")
    var photoGallery: JsonObject? = null
        private set

    /**
     * Decodes only the object-list form and returns the first entry's codename; the result is null
     * when photoGallery is null or the list is empty.
     */
    val photoGalleryCategory: String? get() {
        return gson.fromJson(photoGallery, KenticoValuesArrayModel::class.java)?.value?.firstOrNull()?.codename
    }

    // The value is either a list of strings or a list of Kentico values
    val photoGalleryCodename: String? get() {
        // The string-list form is tried first; a JsonSyntaxException means the entries are
        // objects, so model becomes null and the object form is tried below.
        val model = try {
            gson.fromJson(photoGallery, KenticoValuesStringArrayModel::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
        // A successful string parse returns here even if its list is empty, yielding null without
        // trying the object form.
        if (model != null) {
            return model.value?.firstOrNull()
        }
        // Also reached when photoGallery itself is null, in which case both parses give null.
        return gson.fromJson(photoGallery, KenticoValuesArrayModel::class.java)?.value?.firstOrNull()?.codename
    }

    @SerializedName("video")
    var video: JsonObject? = null
        private set

    @SerializedName("content")
    var content: KenticoContentValueModel? = null
        private set

    @SerializedName("dailymotion_id")
    var dailymotionId: KenticoSimpleValueModel? = null
        private set

    @SerializedName("live")
    var live: KenticoValuesArrayModel? = null
        private set

    /**
     * Only read from the getters after construction, so its place after the element fields does
     * not matter.
     */
    val gson = Gson()

    // The value is either a list of strings or a list of Kentico values
    val videoCodename: String? get() {
        // Same two-step decode as photoGalleryCodename, applied to the video element.
        val model = try {
            gson.fromJson(video, KenticoValuesStringArrayModel::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
        if (model != null) {
            return model.value?.firstOrNull()
        }
        return gson.fromJson(video, KenticoValuesArrayModel::class.java)?.value?.firstOrNull()?.codename
    }

    fun getPhotosForGallery(): List<PhotoEntity> {
        val photos = mutableListOf<PhotoEntity>()
        // Missing or empty photos give an empty list. Each photo keeps its own URL and description
        // but shares the item's title and share URL; for example, three photos yield three
        // entities with the same title, and the first and last PhotoEntity arguments are left
        // null.
        if (!this.photos?.value.isNullOrEmpty()) {
            this.photos?.value?.forEach {
                photos.add(
                    PhotoEntity(
                        null,
                        it.url,
                        it.description,
                        title?.value,
                        shareUrl?.value,
                        null
                    )
                )
            }
        }
        return photos
    }
}
