/*
 * Fragment helpers for colors and arguments.
 */
package com.galvimex.kotlin.extensions

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

fun Fragment.getColorInt(@ColorRes id: Int): Int = requireContext().getColorInt(id)

/**
 * Replaces any existing arguments with a new Bundle built by init, and returns the same fragment
 * for chaining.
 */
fun <F : Fragment> F.withArguments(init: Bundle.() -> Unit): F = apply {
    arguments = Bundle().apply(init)
}
