/*
 * Holds seven non-null LocalizedString URL fields, one per destination; data class equality and
 * hashCode compare all seven.
 */
package com.cylario.core.repositories.config

data class UrlsEntity(
        val terms: LocalizedString,
        val privacy: LocalizedString,
        val cookiePolicy: LocalizedString,
        val fondazionePolicy: LocalizedString,
        val tickets: LocalizedString,
        val shop: LocalizedString,
        val cuoreRossonero: LocalizedString
)
