/*
 * Origins of gallery opens, each carrying a label string.
 */
package com.cylario.core.analytics

enum class GallerySource(val source: String) {
  GALLERY("Photogallery"),
  HOME("Home"),
  NOTIFICATION("Notification")

}
