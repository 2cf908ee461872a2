/*
 * Tells whether a baseball standings row is from a conference or division table.
 */
package com.galvimex.domainmodels.baseball.standings

enum class BaseballStandingsType {
    CONFERENCE,
    DIVISION
}
