/*
 * Exposes the current language as a single string property that can be read and written.
 */
package com.cylario.core.repositories.settings

interface SettingsRepository {
    var currentLanguage: String
}
