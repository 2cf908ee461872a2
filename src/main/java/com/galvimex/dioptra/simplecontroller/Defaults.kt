/*
 * Turns a visibility event and the current visibility into the next visibility, where forced
 * states override soft ones until they are explicitly released.
 */
package com.galvimex.dioptra.simplecontroller

import com.galvimex.dioptra.core.Visibility
import com.galvimex.dioptra.core.VisibilityEvent

object Defaults {
    fun calculateVisibility(event: VisibilityEvent, currentVisibility: Visibility): Visibility = when (event) {
        is VisibilityEvent.FORCE -> Visibility.FORCE(event.isVisible)
        is VisibilityEvent.SOFT -> when (currentVisibility) {
            is Visibility.SOFT -> Visibility.SOFT(event.isVisible)
            else -> currentVisibility
        }
        is VisibilityEvent.SOFT_TOGGLE -> when (currentVisibility) {
            is Visibility.SOFT -> Visibility.SOFT(!currentVisibility.isVisible)
            else -> currentVisibility
        }
        is VisibilityEvent.ACCEPT_SOFT -> when (currentVisibility) {
            is Visibility.FORCE -> Visibility.SOFT(currentVisibility.isVisible)
            else -> currentVisibility
        }
        is VisibilityEvent.KEEP -> currentVisibility
    }
}
