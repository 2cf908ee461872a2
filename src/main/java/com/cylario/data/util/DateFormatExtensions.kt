/*
 * Parses text with this DateFormat, returning null on any parse exception.
 */
package com.cylario.data.util

import java.text.DateFormat
import java.util.Date

fun DateFormat.parseDateOrNull(text: String?): Date? {
    return try {
        parse(text)
    } catch (ignored: Exception) {
        null
    }
}
