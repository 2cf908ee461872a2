package com.galvimex.domainmodels.utils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Function form of [SimpleDateFormat.parseDate]: null when the text does not match the pattern.
 */
fun parseDate(dateFormat: SimpleDateFormat, date: String): Date? = dateFormat.parseDate(date)
