/*
 * Origins of video detail opens, each carrying a label string.
 */
package com.cylario.core.analytics

enum class VideoSource(val source: String) {
  VIDEOS("Videos"),
  HOME("Home"),
  NOTIFICATION("Notification")
}
