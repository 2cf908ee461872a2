/*
 * Converts a soccer match model from the feed into domain entities, with mapMatchDetails as the
 * entry point that calls the other mappers for scores, lineups, goals, cards, substitutions, team
 * statistics and penalty shots. Scores go through the shared MatchCommonMapper, which is the
 * class's only state. Missing collections become empty lists, unparsable numbers become 0, and a
 * missing event id becomes an empty string. Lineups are picked by list position, while statistics
 * pick each team's lineup by matching its contestant id against the match's home and away team
 * ids.
 */
package com.galvimex.perfrommapper.soccer

import com.galvimex.domainmodels.soccer.details.Outcome
import com.galvimex.domainmodels.soccer.details.PlayerPosition
import com.galvimex.domainmodels.soccer.details.SoccerMatchLineupEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchLiveDataEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchPenaltyShotEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchPlayerEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchStatsEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchStatsFloatValueEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchStatsIntValueEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchTeamLineupEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCardEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventGoalEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventPeriod
import com.galvimex.domainmodels.soccer.details.event.SoccerEventSubstituteEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventTimeEntity
import com.galvimex.perform.soccer.Card
import com.galvimex.perform.soccer.CardType
import com.galvimex.perform.soccer.Goal
import com.galvimex.perform.soccer.GoalType
import com.galvimex.perform.soccer.LiveData
import com.galvimex.perform.soccer.PenaltyShot
import com.galvimex.perform.soccer.Player
import com.galvimex.perform.soccer.Position
import com.galvimex.perform.soccer.SoccerMatch
import com.galvimex.perform.soccer.Substitute
import com.galvimex.perform.soccer.TeamLineUp
import com.galvimex.perform.soccer.TeamStatType
import com.galvimex.perfrommapper.common.MatchCommonMapper
import kotlin.math.min

/**
 * Stateless apart from the injected common mapper. In mapPlayer the red card count is capped at
 * one, so a straight red plus a second yellow (1 + 1) still gives 1, and a lone second yellow (0 +
 * 1) also counts as a red.
 */
internal class SoccerMatchDetailMapper(
    private val matchCommonMapper: MatchCommonMapper
) {

    /**
     * A missing playerId becomes an empty id.
     */
    fun mapPlayer(player: Player) = SoccerMatchPlayerEntity(
        id = player.playerId ?: "",
        shirt = player.shirtNumber?.toString(),
        firstName = player.firstName,
        lastName = player.lastName,
        shortFirstName = player.shortFirstName,
        shortLastName = player.shortLastName,
        formationPlace = player.getStatValue("formationPlace"),
        playerPosition = mapPlayerPosition(player.findPosition()),
        goals = player.getStatValue("goals"),
        ownGoals = player.getStatValue("ownGoals"),
        assists = player.getStatValue("goalAssist"),
        playingTime = player.getStatValue("minsPlayed"),
        yellowCard = player.getStatValue("yellowCard"),
        redCard = min(1, player.getStatValue("redCard") + player.getStatValue("secondYellow"))
    )

    /**
     * A null position and any value not listed below both fall through to UNKNOWN.
     */
    private fun mapPlayerPosition(position: Position?): PlayerPosition = when (position) {
        Position.GOALKEEPER -> PlayerPosition.GOALKEEPER
        Position.DEFENDER -> PlayerPosition.DEFENDER
        Position.MIDFIELDER -> PlayerPosition.MIDFIELDER
        // The feed's STRIKER is the only position whose domain name differs.
        Position.STRIKER -> PlayerPosition.FORWARD
        Position.SUBSTITUTE -> PlayerPosition.SUBSTITUTE
        Position.ATTACKING_MIDFIELDER -> PlayerPosition.ATTACKING_MIDFIELDER
        Position.DEFENSIVE_MIDFIELDER -> PlayerPosition.DEFENSIVE_MIDFIELDER
        else -> PlayerPosition.UNKNOWN
    }

    /**
     * The period is always UNKNOWN and the two trailing time fields are null. The minute must be a
     * plain integer: "45" gives 45, but "45+2" or a missing value gives 0.
     */
    fun mapGoal(goal: Goal) = SoccerEventGoalEntity(
        id = goal.optaEventId ?: "",
        playerId = goal.scorerId,
        timeMin = SoccerEventTimeEntity(SoccerEventPeriod.UNKNOWN, goal.timeMin?.toIntOrNull()
                ?: 0, null, null),
        isOwnGoal = goal.type == GoalType.OWN_GOAL,
        contestantId = goal.contestantId,
        playerName = goal.scorerName
    )

    /**
     * The minute is parsed the same way as for goals, and playerName is always null here. Only
     * YELLOW and SECOND_YELLOW are matched explicitly; a null type or any other value is reported
     * as STRAIGHT_RED.
     */
    fun mapCard(card: Card) = SoccerEventCardEntity(
        id = card.optaEventId ?: "",
        playerId = card.playerId,
        contestantId = card.contestantId,
        timeMin = SoccerEventTimeEntity(
            SoccerEventPeriod.UNKNOWN,
            card.timeMin?.toIntOrNull() ?: 0,
            null,
            null
        ),
        cardType = when (card.type) {
            // Fully qualified because the imported CardType is the feed's enum with the same
            // simple name.
            CardType.YELLOW -> com.galvimex.domainmodels.soccer.details.event.CardType.YELLOW
            CardType.SECOND_YELLOW -> com.galvimex.domainmodels.soccer.details.event.CardType.SECOND_YELLOW
            else -> com.galvimex.domainmodels.soccer.details.event.CardType.STRAIGHT_RED
        },
        playerName = null
    )

    /**
     * The id is the two player ids joined with no separator, so "p1" on and "p2" off gives "p1p2".
     * It is an empty string when both are missing, and the same pair of players gives the same id.
     */
    fun mapSubstitute(event: Substitute) = SoccerEventSubstituteEntity(
        id = (event.playerOnId ?: "") + (event.playerOffId ?: ""),
        timeMin = SoccerEventTimeEntity(
            SoccerEventPeriod.UNKNOWN,
            event.timeMin?.toIntOrNull() ?: 0,
            null,
            null
        ),
        playerInId = event.playerOnId,
        playerOutId = event.playerOffId,
        contestantId = event.contestantId
    )

    /**
     * Each event list that is absent from liveData becomes an empty list. The three score values
     * may be null when scores are missing, and they are passed to the common mapper as they are.
     */
    fun mapMatchDetails(match: SoccerMatch): SoccerMatchLiveDataEntity {
        // lineups is null unless liveData has at least two lineups (see mapMatchLineup).
        return SoccerMatchLiveDataEntity(
            score = matchCommonMapper.mapMatchScore(match.liveData?.matchDetails?.scores?.ft),
            htScore = matchCommonMapper.mapMatchScore(match.liveData?.matchDetails?.scores?.ht),
            penScore = matchCommonMapper.mapMatchScore(match.liveData?.matchDetails?.scores?.pen),
            lineups = mapMatchLineup(match.liveData),
            goals = match.liveData?.goals?.map { mapGoal(it) } ?: emptyList(),
            cards = match.liveData?.cards?.map { mapCard(it) } ?: emptyList(),
            substitutions = match.liveData?.substitute?.map { mapSubstitute(it) } ?: emptyList(),
            stats = mapMatchStats(match),
            penalties = match.liveData?.penaltyShot?.map { mapPenaltyShot(it) } ?: emptyList()
        )
    }

    /**
     * Fields are copied as they are, including a nullable event id; only the outcome string is
     * translated.
     */
    private fun mapPenaltyShot(penaltyShot: PenaltyShot) = SoccerMatchPenaltyShotEntity(
        contestantId = penaltyShot.contestantId,
        playerId = penaltyShot.playerId,
        optaEventId = penaltyShot.optaEventId,
        outcome = mapPenaltyOutcome(penaltyShot.outcome),
        scorerName = penaltyShot.scorerName,
        teamPenaltyNumber = penaltyShot.teamPenaltyNumber
    )

    /**
     * Matching is exact and case-sensitive, so "Scored", an unknown word or null all give a null
     * outcome.
     */
    private fun mapPenaltyOutcome(outcome: String?) = when (outcome) {
        "missed" -> Outcome.MISSED
        "saved" -> Outcome.SAVED
        "scored" -> Outcome.SCORED
        else -> null
    }

    /**
     * Builds every figure as a home/away pair. A team whose lineup is not found gets 0 for all its
     * values.
     */
    private fun mapMatchStats(match: SoccerMatch): SoccerMatchStatsEntity {
        // If matchInfo or the home team is missing, the comparison is against null, so a lineup
        // whose contestantId is also null would match.
        val homeLineUp = match.liveData?.lineUps?.firstOrNull() {
            it.contestantId == match.matchInfo?.homeTeam?.id
        }
        val awayLineUp = match.liveData?.lineUps?.firstOrNull() {
            it.contestantId == match.matchInfo?.awayTeam?.id
        }
        // Computed once because it feeds both numberOfPasses and the accuracy below.
        val totalPass = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_PASS)
        val accuratePass = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.ACCURATE_PASS)
        // Percentage of accurate passes, for example 450 accurate out of 500 total gives 45000 /
        // 500 = 90.0. A total of 0 gives 0f instead of dividing by zero, which would produce NaN
        // or infinity.
        val homeAccuracy = if (totalPass.homeValue != 0) (accuratePass.homeValue * 100).toFloat() / totalPass.homeValue else 0f
        val awayAccuracy = if (totalPass.awayValue != 0) (accuratePass.awayValue * 100).toFloat() / totalPass.awayValue else 0f
        return SoccerMatchStatsEntity(
            numberOfShots = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_SCORING_ATT),
            possessionPercentage = getStatFloatValue(homeLineUp, awayLineUp, TeamStatType.POSSESSION_PERCENTAGE),
            numberOfCorners = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.CORNER_TAKEN),
            numberOfFreeKicks = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.FK_FOUL_LOST),
            offsides = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_OFFSIDE),
            numberOfYellowCards = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_YELLOW_CARD),
            numberOfRedCards = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_RED_CARD),
            numberOfPasses = totalPass,
            numberOfAccuratePasses = accuratePass,
            passesAccuracy = SoccerMatchStatsFloatValueEntity(homeAccuracy, awayAccuracy),
            duelsWon = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.DUEL_WON),
            interceptions = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.INTERCEPTION),
            blockedShots = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.BLOCKED_SCORING_ATT),
            shotOffTarget = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.SHOT_OFF_TARGET),
            crossAttempts = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_CROSS),
            accurateCrossAttempts = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.ACCURATE_CROSS),
            tackles = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_TACKLE),
            successfulTackles = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.WON_TACKLE),
            clearances = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.TOTAL_CLEARANCE),
            numberOfShotsInGoal = getStatIntValue(homeLineUp, awayLineUp, TeamStatType.ONTARGET_SCORING_ATT),
        )
    }

    /**
     * The stat's string value is parsed as a float, so "54.3" gives 54.3f. A missing lineup,
     * missing stat or unparsable text gives 0f.
     */
    private fun getStatFloatValue(
        homeLineUp: TeamLineUp?,
        awayLineUp: TeamLineUp?,
        type: TeamStatType
    ) = SoccerMatchStatsFloatValueEntity(
        homeValue = homeLineUp?.findStatsByType(type)?.value?.toFloatOrNull() ?: 0f,
        awayValue = awayLineUp?.findStatsByType(type)?.value?.toFloatOrNull() ?: 0f
    )

    /**
     * Strict integer parsing, so a value such as "12.0" does not parse and becomes 0, as does a
     * missing lineup or stat.
     */
    private fun getStatIntValue(
        homeLineUp: TeamLineUp?,
        awayLineUp: TeamLineUp?,
        type: TeamStatType
    ) = SoccerMatchStatsIntValueEntity(
        homeValue = homeLineUp?.findStatsByType(type)?.value?.toIntOrNull() ?: 0,
        awayValue = awayLineUp?.findStatsByType(type)?.value?.toIntOrNull() ?: 0
    )

    /**
     * Takes home and away by position (index 0 and index 1), not by contestant id as mapMatchStats
     * does.
     */
    fun mapMatchLineup(match: LiveData?): SoccerMatchLineupEntity? {
        // The early return, together with the two inside the constructor arguments, makes the
        // whole result null when lineups are absent or fewer than two.
        val lineUps = match?.lineUps ?: return null
        return SoccerMatchLineupEntity(
            homeLineupMatch = mapPerformLineupTeam(lineUps.getOrNull(0) ?: return null),
            awayLineupMatch = mapPerformLineupTeam(lineUps.getOrNull(1) ?: return null)
        )
    }

    /**
     * Each player lands in exactly one list, and the feed's order is kept within each list. A null
     * players list gives two empty lists.
     */
    private fun mapPerformLineupTeam(lineup: TeamLineUp): SoccerMatchTeamLineupEntity {
        val formation =
            lineup.findStatsByType(TeamStatType.FORMATION_USED)
        // The raw formation string, or null when the lineup has no FORMATION_USED stat.
        val formationStr = formation?.value
        // Having a formationPlace is what marks a player as a starter; players without one are
        // treated as substitutes.
        val starters =
            lineup.players?.filter { it.formationPlace != null }?.map { mapPlayer(it) }
                ?: emptyList()
        val subtitutes =
            lineup.players?.filter { it.formationPlace == null }?.map { mapPlayer(it) }
                ?: emptyList()

        return SoccerMatchTeamLineupEntity(
            formation = formationStr,
            startingLineup = starters,
            substitutes = subtitutes
        )
    }
}
