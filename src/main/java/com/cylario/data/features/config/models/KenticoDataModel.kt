/*
 * Holds a parsed content response, made of a list of items and a map of modular content keyed by
 * name, and turns one entry's elements into a type the caller chooses, using Gson. Both helpers
 * find an entry, deserialize its elements to the reified type, log any exception's message at
 * debug level under TAG, and return null on failure.
 */
package com.cylario.data.features.config.models

import android.util.Log
import com.cylario.data.features.kentico.models.common.KenticoItemModel
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Maps json into objects, used as a facade to gather item and modular content data in a uniform manner
 */
data class KenticoDataModel(
    @SerializedName("items")
    val items: List<KenticoItemModel<JsonElement>>?,
    @SerializedName("modular_content")
    val modularContent: Map<String, KenticoItemModel<JsonElement>>?
) {
    companion object {
        val TAG: String = KenticoDataModel::class.java.simpleName
    }

    inline fun <reified R> getModularContent(key: String, gson: Gson): R? {
        var result: R? = null
        try {
            val elements = modularContent?.get(key)?.elements
            result = gson.fromJson<R>(elements, R::class.java)
        } catch (e: Exception) {
            Log.d(TAG, e.message ?: "")
        }
        return result
    }

    /**
     * index defaults to 0, the first item; getOrNull gives null instead of throwing when the list
     * is shorter than index + 1.
     */
    inline fun <reified R> getItemElementsContent(gson: Gson, index: Int = 0): R? {
        return try {
            val elements = items?.getOrNull(index)?.elements
            gson.fromJson<R>(elements, R::class.java)
        } catch (e: Exception) {
            Log.d(TAG, e.message ?: "")
            null
        }
    }
}
