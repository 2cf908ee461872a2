package com.galvimex.dioptra.core

/**
 * A selectable stream track; an adaptive track lets the player choose among the others.
 */
open class Track(val id: String?, val isAdaptive: Boolean, val params: Map<String, Any?>)
