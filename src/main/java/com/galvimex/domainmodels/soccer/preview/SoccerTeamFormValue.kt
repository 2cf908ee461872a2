/*
 * Result of one recent match in a team's form: win, lose or draw.
 */
package com.galvimex.domainmodels.soccer.preview

enum class SoccerTeamFormValue {
    WIN,
    LOSE,
    DRAW
}
