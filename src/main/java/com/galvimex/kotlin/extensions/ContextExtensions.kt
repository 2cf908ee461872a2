package com.galvimex.kotlin.extensions

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.util.Locale

fun Context.getColorInt(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

@JvmName("getColorIntOf")
fun getColorInt(context: Context, @ColorRes id: Int): Int = context.getColorInt(id)

fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

/**
 * Resolves a dimension attribute of the current theme, e.g. actionBarSize, in pixels; 0 when the
 * theme doesn't define it.
 */
fun Context.getAttrDimen(@AttrRes attr: Int): Float {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) {
        TypedValue.complexToDimension(value.data, resources.displayMetrics)
    } else 0f
}

/**
 * A context whose resources use the given locale.
 */
fun Context.wrapLocale(locale: Locale): Context {
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    return createConfigurationContext(configuration)
}
