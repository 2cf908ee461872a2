/*
 * Each length is the minute at which that period ends, and SHOOTOUT reuses 120.
 */
package com.cylario.core.repositories.squad

enum class EventPeriod(val length: Int) {
    FIRST_HALF(45),
    SECOND_HALF(90),
    FIRST_EXTRA_HALF(105),
    SECOND_EXTRA_HALF(120),
    SHOOTOUT(120)
}
