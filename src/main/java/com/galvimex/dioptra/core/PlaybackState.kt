/*
 * The play or pause state that controls emit and a playback observes.
 */
package com.galvimex.dioptra.core

enum class PlaybackState {
  PLAYING,
  PAUSED
}
