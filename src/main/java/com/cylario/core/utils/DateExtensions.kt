/*
 * Null-tolerant conversions between epoch seconds, LocalDateTime and formatted strings.
 */
package com.cylario.core.utils

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

fun Long?.format(formatter: DateTimeFormatter): String? = this?.run {
    // The value is epoch seconds in the device zone, and null, 0 or a negative value gives null.
    if (this > 0) formatter.format(LocalDateTime.ofInstant(Instant.ofEpochSecond(this), ZoneId.systemDefault()))
    else null
}

fun LocalDateTime?.format(formatter: DateTimeFormatter): String? = this?.run {
    formatter.format(this)
}

/**
 * Null or unparsable input gives null rather than throwing.
 */
fun String?.parse(parser: DateTimeFormatter): LocalDateTime? = try {
    LocalDateTime.parse(this, parser)
} catch (e: Exception) {
    null
}
