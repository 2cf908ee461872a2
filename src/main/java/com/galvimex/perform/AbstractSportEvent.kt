package com.galvimex.perform

import java.util.Date

/**
 * A feed event of any sport: its start and the competition it belongs to.
 */
interface AbstractSportEvent {

    var dateTime: Date?

    var midnightDate: Date?

    fun getEventId(): String?

    val competition: AbstractCompetition?
}
