/*
 * Origins of news detail opens, each carrying a label string.
 */
package com.cylario.core.analytics

enum class NewsSource(val source: String) {
  NEWS("News"),
  HOME("Home"),
  NOTIFICATION("Notification")

}
