package com.galvimex.coreui.utils.extensions

import androidx.lifecycle.LiveData

/**
 * Function form of [valueOrEmpty]: a null value reads as an empty list.
 */
fun <T> LiveData<List<T>>.getValueOrEmpty(): List<T> = valueOrEmpty
