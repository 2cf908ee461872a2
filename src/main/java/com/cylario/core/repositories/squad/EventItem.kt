/*
 * Carries one match event and works out its minute label once, from timeInt and its period's
 * length. Being Serializable lets it be passed or stored whole.
 */
package com.cylario.core.repositories.squad

import java.io.Serializable

data class EventItem(
    val eventId: String?,
    val player: PlayerItem?,
    val playerOut: PlayerItem?,
    val isOwnGoal: Boolean,
    val timeInt: Int,
    val type: EventType,
    val isHome: Boolean,
    val eventPeriod: EventPeriod,
    val timeStamp: String?,
    val isMissed: Boolean = false
) : Serializable {
    // Minutes past the period's length are shown as added time, e.g. "45 + 2'"
    val time = when {
        // Negative minutes give a null label. A minute equal to the length stays plain, so 45 in
        // FIRST_HALF shows "45'", while 93 in SECOND_HALF gives 93 % 90 = 3, which shows as "90 +
        // 3'".
        timeInt < 0 -> null
        timeInt > eventPeriod.length -> {
            "${eventPeriod.length} + ${timeInt % eventPeriod.length}'"
        }
        else -> "${timeInt}'"
    }
}
