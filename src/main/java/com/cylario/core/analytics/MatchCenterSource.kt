/*
 * Origins of match center opens, each with a label string.
 */
package com.cylario.core.analytics

enum class MatchCenterSource(val source: String) {
  MATCHDAY("Matchday"),
  HOME("Home"),
  CALENDAR("Calendar")
}
