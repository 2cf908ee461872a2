package com.cylario.core.repositories.squad.mappers

import com.cylario.core.repositories.squad.MatchTimeStatus

/**
 * Turns a match time status and its minutes into the label shown for the match time.
 */
interface MatchTimeLabelMapper {
    fun mapFrom(matchStatus: MatchTimeStatus, time: Int, additionalTime: Int): String
}
