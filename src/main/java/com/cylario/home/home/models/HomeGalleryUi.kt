/*
 * A home entry wrapping a gallery, built on the gallery's own entity.
 */
package com.cylario.home.home.models

import com.cylario.media.gallery.models.GalleryUI

data class HomeGalleryUi(val gallery: GalleryUI) : HomeUI(gallery.entity)
