package com.galvimex.dioptra.core

/**
 * Visibility of the controls. SOFT follows taps and hides after a timeout; FORCE holds until
 * released (see Defaults.calculateVisibility).
 */
sealed class Visibility(val isVisible: Boolean) {
  class SOFT(isVisible: Boolean) : Visibility(isVisible)
  class FORCE(isVisible: Boolean) : Visibility(isVisible)
}
