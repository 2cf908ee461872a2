/*
 * Holds a single SettingsItemType from eight fixed kinds, and equality depends on that value
 * alone.
 */
package com.cylario.core.repositories.settings

data class SettingsItemEntity(
    val type: SettingsItemType
) {
    enum class SettingsItemType {
        LANGUAGE,
        TUTORIALS,
        FEEDBACK,
        RATE,
        TERMS,
        POLICY,
        COOKIE_POLICY,
        SHARE_APP
    }
}
