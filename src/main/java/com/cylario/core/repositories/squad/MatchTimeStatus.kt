/*
 * Six clock states used as MatchTime.status, including halftime and a shootout.
 */
package com.cylario.core.repositories.squad

enum class MatchTimeStatus {
    UNKNOWN,
    LIVE,
    FINISHED,
    SHOOTOUT,
    HALFTIME,
    FIXTURE
}
