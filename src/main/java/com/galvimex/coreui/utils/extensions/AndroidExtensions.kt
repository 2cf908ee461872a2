/*
 * Converts between px, dp and sp with the system display metrics: dp conversions use density and
 * sp conversions use scaledDensity.
 */
package com.galvimex.coreui.utils.extensions

import android.content.res.Resources

val Float.sp: Float
    get() = (this / Resources.getSystem().displayMetrics.scaledDensity)

fun Float.toPx(): Float = this * Resources.getSystem().displayMetrics.density

fun Float.spToPx(): Float = this * Resources.getSystem().displayMetrics.scaledDensity

fun Float.toDp(): Float = this / Resources.getSystem().displayMetrics.density

fun Float.toSp(): Float = this / Resources.getSystem().displayMetrics.scaledDensity

/**
 * Int versions go through Float and truncate with toInt; at density 2.0, 5 px gives 2.5 and then 2
 * dp.
 */
fun Int.toDp(): Int = toFloat().toDp().toInt()

fun Int.toSp(): Int = toFloat().toSp().toInt()

fun Int.toPx(): Int = toFloat().toPx().toInt()

fun Int.spToPx(): Int = toFloat().spToPx().toInt()

val Int.sp: Int
    get() = (this / Resources.getSystem().displayMetrics.scaledDensity).toInt()
