package com.cylario.core.repositories.squad

import com.cylario.core.repositories.home.HomeItemEntity
import java.io.Serializable
import java.util.Date

/**
 * Model class that represent a match in our app
 * @param matchId The match identifier
 * @param competitionId competition identifier
 * @param competitionName name of the competition
 * @param homeTeam Object representing the home team
 * @param awayTeam Object representing the away team
 * @param events List off all the events of the match
 * @param homeScore Home team score
 * @param awayScore Away team score
 * @param matchStatus Enum representing the state of the match
 * @param date The date of the event
 * @param roundName Round name
 * @param roundId Round identifier
 * @param venue Match venue name
 * @param venueId Match venue Identifier
 * @param matchWinner match winner Identifier
 * @param matchDay The specific matchday (if available)
 * @param matchTime The time of the match
 * @param matchInfo additional match info
 * @param matchStats List off all match stats
 * @param isTba true if matchDate is TBA
 */
data class MatchItem(
    val matchId: String,
    val competitionId: String,
    val competitionName: String,
    val homeTeam: Team,
    val awayTeam: Team,
    val events: List<EventItem>,
    val homeScore: Score,
    val awayScore: Score,
    val matchStatus: MatchStatus,
    val date: Date,
    val roundName: String?,
    val roundId: String,
    val venue: String,
    val venueId: String,
    val matchWinner: String?,
    val matchDay: Int?,
    val matchTime: MatchTime,
    val matchInfo: MatchInfo?,
    val matchStats: List<MatchStatEntity>?,
    val isTba: Boolean
) : Serializable, HomeItemEntity {
    /**
     * These flags are computed once from matchStatus when the object is built. Because matchStatus
     * is a val, they cannot drift. As body properties, they are left out of equals, hashCode,
     * toString and componentN, but copy() recomputes them from the new status.
     */
    val isPreMatch: Boolean = matchStatus == MatchStatus.PRE_MATCH
    val isFinished: Boolean = matchStatus == MatchStatus.FINISHED
    /**
     * At most one flag is true, since each compares the single matchStatus value. Any other status
     * leaves all four false.
     */
    val isLive: Boolean = matchStatus == MatchStatus.LIVE
    val isPostponed: Boolean = matchStatus == MatchStatus.POSTPONED
    /**
     * Return true if the given player is in the home team
     */
    fun isHome(playerRef1: String?): Boolean =
        homeTeam.players?.firstOrNull { it.playerId == playerRef1 } != null


    /**
     * Check if the provided team id partecipated in the match
     */
    fun hasTeam(teamId: String): Boolean =
        homeTeam.teamId == teamId || awayTeam.teamId == teamId

    /**
     * Return true if the given player is in the away team
     */
    fun isAway(playerRef1: String?): Boolean =
        awayTeam.players?.firstOrNull { it.playerId == playerRef1 } != null
}
