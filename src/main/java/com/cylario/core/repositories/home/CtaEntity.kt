/*
 * Home feed call-to-action card with an image, a link, a layout string and an isSso flag.
 */
package com.cylario.core.repositories.home

data class CtaEntity(
        val imageUrl: String,
        val url: String,
        val layoutType: String,
        val isSso: Boolean
): HomeItemEntity
