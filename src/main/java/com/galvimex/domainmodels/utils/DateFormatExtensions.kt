package com.galvimex.domainmodels.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Returns null instead of throwing when the text does not match the pattern.
 */
fun SimpleDateFormat.parseDate(date: String): Date? = try {
    parse(date)
} catch (e: ParseException) {
    null
}
