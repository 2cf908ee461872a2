/*
 * Wraps the string in a SpannableString that carries one UnderlineSpan over every character.
 */
package com.galvimex.coreui.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan

/**
 * The whole text underlined.
 */
fun String.underline(): CharSequence = SpannableString(this).apply {
    // With exclusive ends, text added at either edge stays plain.
    setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
