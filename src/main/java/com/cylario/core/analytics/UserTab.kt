/*
 * Tabs of the user area, passed to trackUserTab.
 */
package com.cylario.core.analytics

enum class UserTab {
  PROFILE, PREFERENCES, ROSSONERO_HEART
}
