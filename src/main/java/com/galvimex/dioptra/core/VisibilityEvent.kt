package com.galvimex.dioptra.core

/**
 * A request to change the controls' visibility (see Defaults.calculateVisibility).
 */
sealed class VisibilityEvent {
  class FORCE(val isVisible: Boolean) : VisibilityEvent()
  class SOFT(val isVisible: Boolean) : VisibilityEvent()
  object SOFT_TOGGLE : VisibilityEvent()
  object ACCEPT_SOFT : VisibilityEvent()
  object KEEP : VisibilityEvent()
}
