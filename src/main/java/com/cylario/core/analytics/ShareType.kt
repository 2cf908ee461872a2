/*
 * Shareable content kinds for trackShare, each with a label string.
 */
package com.cylario.core.analytics

enum class ShareType(val source: String) {
  NEWS("News"),
  VIDEO("Video"),
  GALLERY("Photogallery")
}
