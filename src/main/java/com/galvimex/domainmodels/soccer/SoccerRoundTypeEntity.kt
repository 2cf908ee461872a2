/*
 * Kind of soccer round, from FINAL down to MATCH_DAY, or UNKNOWN.
 */
package com.galvimex.domainmodels.soccer

enum class SoccerRoundTypeEntity {
    FINAL,
    SEMI_FINAL,
    QUARTER_FINAL,
    ROUND,
    STAGE_ROUND_16,
    STAGE_ROUND_32,
    MATCH_DAY,
    UNKNOWN
}
