/*
 * Turns a category response into one entity per item, pairing the item's localized name with the
 * first codename from the array chosen by the category type.
 */
package com.cylario.data.features.kentico.models.videocategory

import com.cylario.core.repositories.config.LocalizedString
import com.cylario.core.repositories.kentico.KenticoCategoryEntity
import com.cylario.core.repositories.kentico.KenticoCategoryType
import com.cylario.core.repositories.settings.SettingsRepository

class KenticoCategoryMapper(val settingsRepository: SettingsRepository) {

    fun mapCategories(response: KenticoCategoryResponse, type: KenticoCategoryType): List<KenticoCategoryEntity> {
        // A null items list yields an empty list instead of an error.
        return response.items?.map { mapCategoryItem(it, type) } ?: emptyList()
    }

    private fun mapCategoryItem(item: KenticoCategoryResponseItem, type: KenticoCategoryType): KenticoCategoryEntity {
        // A missing element or array, or an empty array, leaves the codename null.
        val kenticoValue = item.element?.let {
            when (type) {
                KenticoCategoryType.NEWS -> it.news
                KenticoCategoryType.VIDEO -> it.videos
                KenticoCategoryType.GALLERY -> it.gallery
            }?.value?.firstOrNull()
        }
        // The Italian name goes first, then the English one, and a missing name becomes an empty
        // string.
        return KenticoCategoryEntity(
            LocalizedString(
                item.element?.nameIt?.value ?: "",
                item.element?.nameEn?.value ?: ""
            ),
            kenticoValue?.codename
        )
    }
}
