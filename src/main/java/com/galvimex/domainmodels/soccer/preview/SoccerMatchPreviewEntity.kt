/*
 * Preview of a soccer match: the teams, date, competition, round and venue, with both teams'
 * recent form and their previous meetings.
 */
package com.galvimex.domainmodels.soccer.preview

import com.galvimex.domainmodels.soccer.SoccerMatchCompetitionEntity
import com.galvimex.domainmodels.soccer.SoccerRoundEntity
import com.galvimex.domainmodels.soccer.SoccerTeamEntity
import com.galvimex.domainmodels.soccer.SoccerVenueEntity
import java.io.Serializable
import java.util.Date

/**
 * previousMeetings and previousMeetingsOtherComps hold summed results, while the two small lists
 * hold the single matches. The form lists may be null; the meeting lists may not.
 */
data class SoccerMatchPreviewEntity(
        val id: String,
        val homeTeam: SoccerTeamEntity,
        val awayTeam: SoccerTeamEntity,
        val date: Date,
        val competition: SoccerMatchCompetitionEntity,
        val round: SoccerRoundEntity?,
        val venue: SoccerVenueEntity?,
        val formHomeTeam: List<SoccerTeamFormValue>?,
        val formAwayTeam: List<SoccerTeamFormValue>?,
        val previousMeetings: SoccerTeamPreviousResultStatsEntity,
        val previousMeetingsOtherComps: SoccerTeamPreviousResultStatsEntity,
        val smallPreviousMeetings: List<SoccerSmallMatchEntity>,
        val smallPreviousMeetingsOtherCompetitions: List<SoccerSmallMatchEntity>
) : Serializable
