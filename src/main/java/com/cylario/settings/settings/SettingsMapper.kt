/*
 * Maps a settings item type to a SettingsItemUI that holds the type, the string resource for its
 * title, and the string resource for the current language.
 */
package com.cylario.settings.settings

import com.cylario.core.repositories.settings.SettingsItemEntity
import com.cylario.settings.R
import com.cylario.settings.settings.cell.SettingsItemUI

class SettingsMapper {
    /**
     * Every type gets R.string.settings_current_language as its third argument. Only the title
     * differs between types.
     */
    fun mapFrom(item: SettingsItemEntity.SettingsItemType) =
        SettingsItemUI(item, getTitleIdByType(item), R.string.settings_current_language)

    companion object {
        // This when is an expression with no else branch, so it must cover every SettingsItemType.
        // Adding a new type fails to compile until it has a title here.
        private fun getTitleIdByType(type: SettingsItemEntity.SettingsItemType) = when (type) {
            SettingsItemEntity.SettingsItemType.LANGUAGE -> R.string.settings_language
            SettingsItemEntity.SettingsItemType.TUTORIALS->  R.string.settings_tutorials
            SettingsItemEntity.SettingsItemType.FEEDBACK -> R.string.settings_feedback
            SettingsItemEntity.SettingsItemType.RATE -> R.string.settings_rate
            SettingsItemEntity.SettingsItemType.TERMS -> R.string.settings_terms
            SettingsItemEntity.SettingsItemType.POLICY -> R.string.settings_policy
            SettingsItemEntity.SettingsItemType.COOKIE_POLICY -> R.string.settings_cookie_policy
            SettingsItemEntity.SettingsItemType.SHARE_APP -> R.string.settings_share_app
        }
    }
}
