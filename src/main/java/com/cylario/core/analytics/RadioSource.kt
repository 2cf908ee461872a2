/*
 * Radio entry points, with one value, matchday, and its label.
 */
package com.cylario.core.analytics

enum class RadioSource(val source: String) {
  MATCHDAY("Matchday")
}
