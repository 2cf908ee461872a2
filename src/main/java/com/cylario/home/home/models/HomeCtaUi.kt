/*
 * A call-to-action entry whose image and link URLs are stored once at construction.
 */
package com.cylario.home.home.models

import com.cylario.core.repositories.home.CtaEntity

data class HomeCtaUi(val cta: CtaEntity) : HomeUI(cta) {
    val imageUrl = cta.imageUrl
    val url = cta.url
}
