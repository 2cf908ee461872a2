/*
 * Tabs on the player details screen, passed to trackPlayerDetails.
 */
package com.cylario.core.analytics

enum class PlayerDetailsTab {
  STATISTICS, BIOGRAPHY
}
