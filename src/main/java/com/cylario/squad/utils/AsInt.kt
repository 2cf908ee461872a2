package com.cylario.squad.utils

/**
 * A missing count reads 0; the plain form of [Int?.getAsInt] for callers that pass the value.
 */
internal fun getAsInt(value: Int?): Int = value ?: 0
