/*
 * Matches a view group's child count to requiredCount, then binds each child with its index.
 */
package com.galvimex.coreui.utils.extensions

import android.view.View
import android.view.ViewGroup

fun ViewGroup.generateViews(
    requiredCount: Int,
    inflate: (ViewGroup) -> Unit,
    bind: (Int, View) -> Unit
) {
    if (requiredCount > this.childCount) {
        repeat(requiredCount - this.childCount) {
            inflate(this)
        }
    } else {
        // Extra children are removed from the front: with 5 children and requiredCount 3, the
        // first two go.
        repeat(this.childCount - requiredCount) { this.removeViewAt(0) }
    }
    (0 until this.childCount)
        .map { this.getChildAt(it) }
        .forEachIndexed(bind)
}
