/*
 * Converts one Opta F9 match feed into the app's live match detail model. mapMatchDetails is the
 * entry point: it gets the regular and penalty scores from the injected MatchCommonMapper, then
 * builds lineups, goals, cards, substitutions and team stats from the home and away team data,
 * each through its own mapper. Events from both teams are joined home first, then away, and are
 * not sorted by time. Stats are looked up by key in each team's stat list, and a missing or
 * unparsable value becomes zero. The class holds no state besides the mapper passed in.
 */
package com.synedor.optamapper.soccer

import com.galvimex.domainmodels.soccer.details.PlayerPosition
import com.galvimex.domainmodels.soccer.details.SoccerMatchLineupEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchLiveDataEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchPlayerEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchStatsEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchStatsFloatValueEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchStatsIntValueEntity
import com.galvimex.domainmodels.soccer.details.SoccerMatchTeamLineupEntity
import com.galvimex.domainmodels.soccer.details.event.CardType
import com.galvimex.domainmodels.soccer.details.event.SoccerEventCardEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventGoalEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventPeriod
import com.galvimex.domainmodels.soccer.details.event.SoccerEventSubstituteEntity
import com.galvimex.domainmodels.soccer.details.event.SoccerEventTimeEntity
import com.galvimex.models.opta.f9.Booking
import com.galvimex.models.opta.f9.F9Goal
import com.galvimex.models.opta.f9.F9MatchData
import com.galvimex.models.opta.f9.F9Substitution
import com.galvimex.models.opta.f9.F9TeamData
import com.galvimex.models.opta.f9.MatchPlayer
import com.galvimex.models.sport.Substitution

class SoccerMatchDetailMapper(private val matchCommonMapper: MatchCommonMapper) {

    /**
     * A null id becomes an empty string. Goals and own goals are counted from the player's event
     * lists, with a null list counting as 0. Assists, minutes played and card totals are read as
     * named stats through getStatInt.
     */
    fun mapPlayer(player: MatchPlayer): SoccerMatchPlayerEntity {
        return SoccerMatchPlayerEntity(
            id = player.id.orEmpty(),
            shirt = player.shirtNumber,
            firstName = player.firstName,
            lastName = player.lastName,
            fullName = player.fullName,
            knowName = player.knowName,
            formationPlace = player.formationPlace,
            playerPosition = mapPlayerPosition(player.position),
            goals = player.goals.orEmpty().size,
            ownGoals = player.ownGoals.orEmpty().size,
            assists = player.getStatInt("goal_assist"),
            playingTime = player.getStatInt("mins_played"),
            yellowCard = player.getStatInt("total_yel_card"),
            redCard = player.getStatInt("total_red_card")
        )
    }

    private fun mapPlayerPosition(position: String?): PlayerPosition {
        // Matching ignores case, so "Striker" and "STRIKER" both give FORWARD. A null position, or
        // any text not listed here (including "forward"), gives UNKNOWN.
        return when (position?.lowercase()) {
            "goalkeeper" -> PlayerPosition.GOALKEEPER
            "defender" -> PlayerPosition.DEFENDER
            "midfielder" -> PlayerPosition.MIDFIELDER
            "striker" -> PlayerPosition.FORWARD
            "substitute" -> PlayerPosition.SUBSTITUTE
            "attacking midfielder" -> PlayerPosition.ATTACKING_MIDFIELDER
            "defensive midfielder" -> PlayerPosition.DEFENSIVE_MIDFIELDER
            else -> PlayerPosition.UNKNOWN
        }
    }

    fun mapGoal(goal: F9Goal): SoccerEventGoalEntity {
        // The F9 goal supplies only a minute, so the period is always UNKNOWN and the remaining
        // time fields stay null.
        return SoccerEventGoalEntity(
            id = goal.eventId.toString(),
            timeMin = SoccerEventTimeEntity(SoccerEventPeriod.UNKNOWN, goal.time, null, null),
            playerId = goal.playerId,
            isOwnGoal = goal.isOwn,
            assist = goal.getuID()
        )
    }

    fun mapCard(card: Booking): SoccerEventCardEntity {
        // Order matters here. isYellow is checked first, so a booking flagged both yellow and
        // second yellow becomes YELLOW. A booking with neither flag set is treated as a straight
        // red.
        val type = when {
            card.isYellow -> CardType.YELLOW
            card.isSecondYellow -> CardType.SECOND_YELLOW
            else -> CardType.STRAIGHT_RED
        }
        // playerName is always left null; only the player id is carried over.
        return SoccerEventCardEntity(
            id = card.eventId.toString(),
            playerId = card.playerId,
            contestantId = card.getuID(),
            timeMin = SoccerEventTimeEntity(SoccerEventPeriod.UNKNOWN, card.timeInt, null, null),
            cardType = type,
            playerName = null
        )
    }

    fun mapSubstitute(event: Substitution): SoccerEventSubstituteEntity {
        // This method accepts the general Substitution type. contestantId is filled only when the
        // event is actually an F9Substitution; any other subtype gets null.
        return SoccerEventSubstituteEntity(
            id = event.eventId.toString(),
            timeMin = SoccerEventTimeEntity(SoccerEventPeriod.UNKNOWN, event.time, null, null),
            playerInId = event.playerOnId,
            playerOutId = event.playerOffId,
            contestantId = (event as? F9Substitution)?.getuID()
        )
    }

    fun mapMatchDetails(match: F9MatchData): SoccerMatchLiveDataEntity {
        val score = matchCommonMapper.mapMatchScore(match, null)
        val penaltyScore = matchCommonMapper.mapMatchPenaltyScore(match, null)
        val matchLineup = mapMatchLineup(match)
        // The list holds all home goals and then all away goals. For example, a home goal at 80'
        // comes before an away goal at 10'.
        val goals = (match.homeTeamData.goals + match.awayTeamData.goals).map { mapGoal(it) }
        val cards =
            (match.homeTeamData.bookings + match.awayTeamData.bookings).map { mapCard(it) }
        val substitutes =
            (match.homeTeamData.substitutions + match.awayTeamData.substitutions).map { mapSubstitute(it) }
        val matchStats = mapMatchStats(match)

        // htScore and penalties are not derived from the F9 data and are always null.
        return SoccerMatchLiveDataEntity(
            score = score,
            htScore = null,
            penScore = penaltyScore,
            lineups = matchLineup,
            goals = goals,
            cards = cards,
            substitutions = substitutes,
            stats = matchStats,
            penalties = null
        )
    }

    private fun mapMatchStats(match: F9MatchData): SoccerMatchStatsEntity {
        val shotsOnTarget = match.getIntStatsValue("ontarget_scoring_att")
        val offsides = match.getIntStatsValue("total_offside")
        val possession = match.getFloatStatsValue("possession_percentage")
        // The team's fk_foul_lost count is the value that fills numberOfFreeKicks.
        val fouls = match.getIntStatsValue("fk_foul_lost")
        val corners = match.getIntStatsValue("corner_taken")
        val redCards = match.getIntStatsValue("total_red_card")
        val yellowCards = match.getIntStatsValue("total_yel_card")

        return SoccerMatchStatsEntity(
            numberOfShotsInGoal = shotsOnTarget,
            possessionPercentage = possession,
            numberOfCorners = corners,
            numberOfFreeKicks = fouls,
            offsides = offsides,
            numberOfYellowCards = yellowCards,
            numberOfRedCards = redCards
        )
    }

    /**
     * Builds the pair in the order home, then away. For example, home "52.3" with away missing
     * gives (52.3F, 0F).
     */
    private fun F9MatchData.getFloatStatsValue(statKey: String): SoccerMatchStatsFloatValueEntity {
        return SoccerMatchStatsFloatValueEntity(
            homeTeamData.getStatByName(statKey)?.value?.toFloatOrNull() ?: 0F,
            awayTeamData.getStatByName(statKey)?.value?.toFloatOrNull() ?: 0F)
    }

    /**
     * toIntOrNull rejects decimals, so a stored "4.0" becomes 0, as does a missing stat or a null
     * value.
     */
    private fun F9MatchData.getIntStatsValue(statKey: String): SoccerMatchStatsIntValueEntity {
        return SoccerMatchStatsIntValueEntity(
            homeTeamData.getStatByName(statKey)?.value?.toIntOrNull() ?: 0,
            awayTeamData.getStatByName(statKey)?.value?.toIntOrNull() ?: 0)
    }

    fun mapMatchLineup(match: F9MatchData): SoccerMatchLineupEntity {
        val home = mapOptaLineupTeam(match.homeTeamData)
        val away = mapOptaLineupTeam(match.awayTeamData)
        return SoccerMatchLineupEntity(home, away)
    }

    /**
     * The player list is filtered twice. A player with neither isStart nor isSubstitute appears in
     * neither list, and one with both flags appears in both.
     */
    private fun mapOptaLineupTeam(teamData: F9TeamData): SoccerMatchTeamLineupEntity {
        val formation = teamData.getStatByName("formation_used")
        return SoccerMatchTeamLineupEntity(
            formation = formation.value,
            startingLineup = teamData.players.filter { it.isStart }.map { mapPlayer(it) },
            substitutes = teamData.players.filter { it.isSubstitute }.map { mapPlayer(it) })
    }
}
