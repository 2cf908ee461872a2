/*
 * Data-binding adapter that fills a HomeDoubleStatView from two bound values. It substitutes an
 * empty zero-progress value and false when either value is null.
 */
@file:JvmName("HomeDoubleStatViewKt")

package com.cylario.home.home.views

import androidx.databinding.BindingAdapter
import com.cylario.squad.views.DoubleStatValue

@BindingAdapter("setStatValue", "isHomeMatch")
fun setDoubleStatValue(view: HomeDoubleStatView, value: DoubleStatValue?, isHomeMatch: Boolean?) {
    view.statValue = value ?: DoubleStatValue("", "", 0f)
    view.isHomeMatch = isHomeMatch ?: false
}
