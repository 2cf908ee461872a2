/*
 * Returns ids of nine or more characters unchanged; shorter ones go through SportsUtils.extractId.
 */
package com.cylario.data.util

import com.galvimex.utils.SportsUtils

fun extractApiId(id: String): String {
    return if (id.length < 9) {
        SportsUtils.extractId(id)
    } else {
        id
    }
}
