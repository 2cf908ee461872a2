package com.galvimex.dioptra.core

/**
 * Screen lifecycle calls passed down to the player and its controls. Each one does nothing unless
 * overridden.
 */
interface Lifecycle {
  fun onResume() {}

  fun onPause() {}

  fun onDestroy() {}
}
