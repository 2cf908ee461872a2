/*
 * Holds Italian and English text, and getValue returns English only for the English language code,
 * otherwise Italian.
 */
package com.cylario.core.repositories.config

import java.io.Serializable
import java.util.Locale

data class LocalizedString(val italian: String, val english: String) : Serializable {
    fun getValue(currentLanguage: String) = if (currentLanguage == Locale.ENGLISH.language) {
        english
    } else italian
}
