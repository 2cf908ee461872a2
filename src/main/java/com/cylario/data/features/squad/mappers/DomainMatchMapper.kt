/*
 * Converts a soccer match entity into the app's MatchItem for a given competition. mapFrom copies
 * ids and names directly and passes team names, logos, round names and the match-time label to the
 * injected mappers. It translates the two status enums through private when-expressions. Missing
 * scores, penalty scores and venues become 0 or empty strings, while events, winner, match info
 * and stats are set empty or null. The class holds only the injected mappers and keeps no state
 * between calls.
 */
package com.cylario.data.features.squad.mappers

import com.cylario.core.SquadType
import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.config.TeamEntity
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.core.repositories.squad.MatchStatus
import com.cylario.core.repositories.squad.MatchTime
import com.cylario.core.repositories.squad.MatchTimeStatus
import com.cylario.core.repositories.squad.Score
import com.cylario.core.repositories.squad.Team
import com.cylario.core.repositories.squad.mappers.MatchTimeLabelMapper
import com.cylario.core.repositories.squad.mappers.RoundNameMapper
import com.galvimex.domainmodels.soccer.MatchStatusEntity
import com.galvimex.domainmodels.soccer.SoccerMatchEntity
import com.galvimex.domainmodels.soccer.SoccerMatchTimeStatus
import com.galvimex.domainmodels.soccer.SoccerTeamEntity

import java.util.Calendar
import java.util.TimeZone

class DomainMatchMapper(private val performClubLogosMapper: PerformClubLogosMapper,
                        private val teamNamesMapper: TeamNamesMapper,
                        private val roundNameMapper: RoundNameMapper,
                        private val matchTimeLabelMapper: MatchTimeLabelMapper) {

    /**
     * The time status is mapped twice: once for MatchTime.status and once as the label input.
     * mainMinutesValue carries only the main minutes, without the added minutes.
     */
    fun mapFrom(competition: CompetitionEntity, soccerMatch: SoccerMatchEntity, teamNames: List<TeamEntity>, squadType: SquadType?): MatchItem {
        // A null score or penalty score object defaults that side to 0, so a match with no score
        // data reads as 0-0 with 0-0 penalties.
        return MatchItem(
                matchId = soccerMatch.matchId,
                competitionId = competition.id,
                competitionName = competition.name,
                homeTeam = this.mapTeam(soccerMatch.homeTeam, teamNames),
                awayTeam = this.mapTeam(soccerMatch.awayTeam, teamNames),
                events = emptyList(),
                homeScore = Score(
                        score = soccerMatch.matchInfo.score?.homeScore ?: 0,
                        penaltyScore = soccerMatch.matchInfo.penaltyScore?.homeScore ?: 0
                ),
                awayScore = Score(
                        score = soccerMatch.matchInfo.score?.awayScore ?: 0,
                        penaltyScore = soccerMatch.matchInfo.penaltyScore?.awayScore ?: 0
                ),
                matchStatus = this.mapMatchStatus(soccerMatch.matchStatus),
                // TBA matches get a placeholder kick-off at 13:30 UTC on the same day
                date = if (soccerMatch.isTba) {
                    // Calendar.getInstance() uses the default time zone, so the year, month and
                    // day read below are the local calendar day of the match, which near midnight
                    // can differ from its UTC day.
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = soccerMatch.date.time
                    // The six-argument set does not touch milliseconds, which getInstance filled
                    // from the current instant, so they are zeroed next to keep the placeholder
                    // exact.
                    val utcCal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                        set(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH], 13, 30, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
                    utcCal.time
                } else {
                    // Non-TBA matches keep their date as given, with no time zone change.
                    soccerMatch.date
                },
                roundName = this.roundNameMapper.mapFrom(
                        soccerMatch.matchInfo.round.roundType,
                        soccerMatch.matchInfo.round.roundName,
                        soccerMatch.matchInfo.round.roundNumber,
                        squadType
                ),
                roundId = soccerMatch.matchInfo.round.roundId,
                venue = soccerMatch.matchInfo.venue?.name ?: "",
                venueId = soccerMatch.matchInfo.venue?.id ?: "",
                matchWinner = null,
                matchDay = soccerMatch.matchInfo.round.roundNumber,
                matchTime = MatchTime(
                        status = this.mapMatchTimeStatus(soccerMatch.matchTime.status),
                        title = this.matchTimeLabelMapper.mapFrom(
                                this.mapMatchTimeStatus(soccerMatch.matchTime.status),
                                soccerMatch.matchTime.mainMinutesValue,
                                soccerMatch.matchTime.additionalMinutesValue
                        ),
                        mainMinutesValue = soccerMatch.matchTime.mainMinutesValue
                ),
                matchInfo = null,
                matchStats = null,
                isTba = soccerMatch.isTba
        )
    }

    /**
     * The long name comes from teamNamesMapper, given the team id, the source short name (empty
     * when null) and the caller's team list. The Team's shortName is the source abbreviation
     * rather than its shortName, and the logo is looked up by team id alone.
     */
    private fun mapTeam(soccerTeamEntity: SoccerTeamEntity, teamNames: List<TeamEntity>): Team {
        return Team(
                teamId = soccerTeamEntity.teamId,
                name = this.teamNamesMapper.mapLongName(soccerTeamEntity.teamId, soccerTeamEntity.shortName ?: "", teamNames),
                shortName = soccerTeamEntity.abbreviation ?: "",
                logo = this.performClubLogosMapper.mapFrom(soccerTeamEntity.teamId)
        )
    }

    /**
     * Each constant maps one-to-one. Because this is an expression body over an enum with no else
     * branch, a new MatchStatusEntity constant stops this from compiling until a branch is added.
     */
    private fun mapMatchStatus(matchStatus: MatchStatusEntity) =
            when (matchStatus) {
                MatchStatusEntity.PRE_MATCH -> MatchStatus.PRE_MATCH
                MatchStatusEntity.FINISHED -> MatchStatus.FINISHED
                MatchStatusEntity.LIVE -> MatchStatus.LIVE
                MatchStatusEntity.POSTPONED -> MatchStatus.POSTPONED
                MatchStatusEntity.ABANDONED -> MatchStatus.ABANDONED
            }

    /**
     * Has the same exhaustive one-to-one shape as mapMatchStatus, and mapFrom calls it twice for
     * each match.
     */
    private fun mapMatchTimeStatus(matchTimeStatus: SoccerMatchTimeStatus) =
            when (matchTimeStatus) {
                SoccerMatchTimeStatus.FINISHED -> MatchTimeStatus.FINISHED
                SoccerMatchTimeStatus.FIXTURE -> MatchTimeStatus.FIXTURE
                SoccerMatchTimeStatus.HALFTIME -> MatchTimeStatus.HALFTIME
                SoccerMatchTimeStatus.SHOOTOUT -> MatchTimeStatus.SHOOTOUT
                SoccerMatchTimeStatus.LIVE -> MatchTimeStatus.LIVE
                SoccerMatchTimeStatus.UNKNOWN -> MatchTimeStatus.UNKNOWN
            }
}
