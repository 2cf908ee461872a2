/*
 * Line-up team stats, keyed by the feed's stat names. Matching goes through textType rather than
 * Gson annotations, so a lookup compares textType with the feed key, case included. The list mixes
 * basketball box score keys such as field goals and rebounds with soccer ones such as passes,
 * crosses and tackles. A key missing from it has no constant and needs handling by the caller.
 */
package com.galvimex.perform.soccer

/**
 * Team stats of a line-up, by the feed's stat key.
 */
enum class TeamStatType(val textType: String) {
    FIELD_GOALS_MADE("fieldGoalsMade"),
    FIELD_GOALS_ATTEMPTS("fieldGoalsAttempts"),
    FREE_THROWS_MADE("freeThrowsMade"),
    FREE_THROWS_ATTEMPTS("freeThrowsAttempts"),
    THREE_POINT_MADE("threePointMade"),
    THREE_POINT_ATTEMPTS("threePointAttempts"),
    TOTAL_REBOUNDS("totalRebounds"),
    OFFENSIVE_REBOUNDS("offensiveRebounds"),
    DEFENSIVE_REBOUNDS("defensiveRebounds"),
    ASSISTS("assists"),
    TURNOVERS("turnovers"),
    STEALS("steals"),
    BLOCKS("blocks"),
    PERSONAL_FOULS("personalFouls"),
    TOTAL_PASS("totalPass"),
    ACCURATE_PASS("accuratePass"),
    ONTARGET_SCORING_ATT("ontargetScoringAtt"),
    POSSESSION_PERCENTAGE("possessionPercentage"),
    CORNER_TAKEN("cornerTaken"),
    FK_FOUL_LOST("fkFoulLost"),
    TOTAL_OFFSIDE("totalOffside"),
    TOTAL_YELLOW_CARD("totalYellowCard"),
    TOTAL_RED_CARD("totalRedCard"),
    DUEL_WON("duelWon"),
    INTERCEPTION("interception"),
    BLOCKED_SCORING_ATT("blockedScoringAtt"),
    SHOT_OFF_TARGET("shotOffTarget"),
    TOTAL_CROSS("totalCross"),
    ACCURATE_CROSS("accurateCross"),
    TOTAL_TACKLE("totalTackle"),
    WON_TACKLE("wonTackle"),
    TOTAL_CLEARANCE("totalClearance"),
    TOTAL_SCORING_ATT("totalScoringAtt"),
    /**
     * The one entry whose value describes a formation rather than a count.
     */
    FORMATION_USED("formationUsed")
}
