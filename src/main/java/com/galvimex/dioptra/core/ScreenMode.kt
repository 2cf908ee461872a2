/*
 * Whether the player is shown at normal size or fullscreen.
 */
package com.galvimex.dioptra.core

enum class ScreenMode {
  NORMAL,
  FULLSCREEN
}
