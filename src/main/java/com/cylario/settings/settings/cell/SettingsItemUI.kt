/*
 * Holds a settings row's item type, title resource id and language value.
 */
package com.cylario.settings.settings.cell

import com.cylario.core.repositories.settings.SettingsItemEntity

data class SettingsItemUI(
    val type: SettingsItemEntity.SettingsItemType,
    val titleId: Int,
    val language: Int
)
