/*
 * A Google ad entry, where tag is read from the wrapped entity on every access.
 */
package com.cylario.home.home.models

import com.cylario.core.repositories.home.GoogleAdItemEntity

data class HomeGoogleAdUI(val isBanner: Boolean, val adItemEntity: GoogleAdItemEntity) :
    HomeUI(adItemEntity) {

    val tag
        get() = adItemEntity.tag
}
