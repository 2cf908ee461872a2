/*
 * Screens from which a login can start, passed to trackLogin.
 */
package com.cylario.core.analytics

enum class LoginSourceScreen {
  ON_BOARDING, MENU, OTHER
}
