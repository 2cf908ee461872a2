/*
 * An immutable pair of a display label and a progress value, with an animate flag.
 */
package com.cylario.squad.views

data class StatValue(val valueLabel: CharSequence, val progress: Float, val animate: Boolean = false)
