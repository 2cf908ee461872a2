/*
 * Pairs a settings tab with its kind, notifications or settings.
 */
package com.cylario.settings

class SettingsTab(val type: Type) {
    enum class Type {
        NOTIFICATIONS,
        SETTINGS
    }
}
