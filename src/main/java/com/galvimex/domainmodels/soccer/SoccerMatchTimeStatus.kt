/*
 * Coarse time state of a soccer match, including UNKNOWN and FIXTURE.
 */
package com.galvimex.domainmodels.soccer

enum class SoccerMatchTimeStatus {
    UNKNOWN,
    LIVE,
    FINISHED,
    SHOOTOUT,
    HALFTIME,
    FIXTURE
}
