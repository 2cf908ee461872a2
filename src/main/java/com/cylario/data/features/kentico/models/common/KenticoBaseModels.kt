/*
 * Extension helpers that turn parsed value models into strings, booleans, URLs and dates. A
 * missing model, list or first entry gives an empty string, false or null.
 */
package com.cylario.data.features.kentico.models.common

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

fun KenticoSimpleValueModel?.toStringValue() = this?.value ?: ""

fun KenticoValuesArrayModel?.toStringValue() = this?.value?.firstOrNull()?.codename ?: ""

fun KenticoValuesArrayModel?.toBooleanValue() = this.toStringValue().toBoolean()

fun KenticoValuesArrayModel?.getFirstUrl() = this?.value?.firstOrNull()?.url.orEmpty()

private val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")

fun getDateFormat() = dateFormat

// 2017-06-20T17:14:23Z
fun KenticoSimpleValueModel?.toDate(): LocalDateTime? {
    return this?.value?.let {
        try {
            // Any parse failure gives null instead of throwing; the trailing Z is matched as a
            // literal, so no zone is applied.
            LocalDateTime.parse(it, dateFormat)
        } catch (ex: Exception) {
            null
        }
    }
}
