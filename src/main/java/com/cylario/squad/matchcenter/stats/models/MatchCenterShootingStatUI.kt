package com.cylario.squad.matchcenter.stats.models

import com.cylario.core.repositories.squad.MatchItem
import com.cylario.squad.utils.calculateProgress
import com.cylario.squad.utils.getAsInt
import com.cylario.squad.views.StatValue

/**
 * Every property is computed once in the constructor from matchItem, and equality and hashCode
 * depend only on matchItem, since it is the sole constructor property.
 */
data class MatchCenterShootingStatUI(private val matchItem: MatchItem) {

    val totalShotsHome: String =
        getAsInt(matchItem.homeTeam.stat?.totalShots).toString()

    val totalShotsAway: String =
        getAsInt(matchItem.awayTeam.stat?.totalShots).toString()

    /**
     * Each StatValue pairs a count's text with its progress against the same team's totalShots, so
     * home and away bars are scaled separately, never against each other.
     */
    val shotsOnTargetHome: StatValue = StatValue(
        getAsInt(matchItem.homeTeam.stat?.shotsOnTarget).toString(),
        getAsInt(matchItem.homeTeam.stat?.shotsOnTarget).calculateProgress(getAsInt(matchItem.homeTeam.stat?.totalShots))
    )

    val shotsOffTargetHome: StatValue = StatValue(
        getAsInt(matchItem.homeTeam.stat?.shotsOffTarget).toString(),
        getAsInt(matchItem.homeTeam.stat?.shotsOffTarget).calculateProgress(getAsInt(matchItem.homeTeam.stat?.totalShots))
    )

    val shotsBlockedHome: StatValue = StatValue(
        getAsInt(matchItem.homeTeam.stat?.shotsBlocked).toString(),
        getAsInt(matchItem.homeTeam.stat?.shotsBlocked).calculateProgress(getAsInt(matchItem.homeTeam.stat?.totalShots))
    )

    /**
     * Away values are scaled against the away team's totalShots, not the home total.
     */
    val shotsOnTargetAway: StatValue = StatValue(
        getAsInt(matchItem.awayTeam.stat?.shotsOnTarget).toString(),
        getAsInt(matchItem.awayTeam.stat?.shotsOnTarget).calculateProgress(getAsInt(matchItem.awayTeam.stat?.totalShots))
    )

    val shotsOffTargetAway: StatValue = StatValue(
        getAsInt(matchItem.awayTeam.stat?.shotsOffTarget).toString(),
        getAsInt(matchItem.awayTeam.stat?.shotsOffTarget).calculateProgress(getAsInt(matchItem.awayTeam.stat?.totalShots))
    )

    val shotsBlockedAway: StatValue = StatValue(
        getAsInt(matchItem.awayTeam.stat?.shotsBlocked).toString(),
        getAsInt(matchItem.awayTeam.stat?.shotsBlocked).calculateProgress(getAsInt(matchItem.awayTeam.stat?.totalShots))
    )

    /**
     * Box and outside-box counts also use totalShots as the denominator, like the on-target,
     * off-target and blocked split above.
     */
    val shotsFromBoxHome: StatValue = StatValue(
        getAsInt(matchItem.homeTeam.stat?.shotsFromBox).toString(),
        getAsInt(matchItem.homeTeam.stat?.shotsFromBox).calculateProgress(getAsInt(matchItem.homeTeam.stat?.totalShots))
    )

    val shotsOutsideBoxHome: StatValue = StatValue(
        getAsInt(matchItem.homeTeam.stat?.shotsOutBox).toString(),
        getAsInt(matchItem.homeTeam.stat?.shotsOutBox).calculateProgress(getAsInt(matchItem.homeTeam.stat?.totalShots))
    )

    val shotsFromBoxAway: StatValue = StatValue(
        getAsInt(matchItem.awayTeam.stat?.shotsFromBox).toString(),
        getAsInt(matchItem.awayTeam.stat?.shotsFromBox).calculateProgress(getAsInt(matchItem.awayTeam.stat?.totalShots))
    )

    val shotsOutsideBoxAway: StatValue = StatValue(
        getAsInt(matchItem.awayTeam.stat?.shotsOutBox).toString(),
        getAsInt(matchItem.awayTeam.stat?.shotsOutBox).calculateProgress(getAsInt(matchItem.awayTeam.stat?.totalShots))
    )
}
