/*
 * Turns one MatchItem into ready-to-show shooting figures for the home and away sides, all worked
 * out once when the object is built. Each StatValue pairs a count as text with a progress value
 * from calculateProgress, always measured against that same team's totalShots, so home and away
 * rows never mix. Only matchItem takes part in data-class equality and hashing, not the derived
 * values.
 */
package com.cylario.squad.matchcenter.stats.models

import com.cylario.core.repositories.squad.MatchItem
import com.cylario.squad.utils.calculateProgress
import com.cylario.squad.utils.getAsInt
import com.cylario.squad.views.StatValue

data class MatchCenterShootingStatUI(private val matchItem: MatchItem) {

    /**
     * Plain text with no progress value, because it is the total that the other rows of the same
     * team are measured against.
     */
    val totalShotsHome: String =
        getAsInt(matchItem.homeTeam.stat?.totalShots).toString()

    val totalShotsAway: String =
        getAsInt(matchItem.awayTeam.stat?.totalShots).toString()

    /**
     * The text and the progress read the same nullable field through getAsInt, so the shown number
     * and the bar stay in step; the second argument is always this team's totalShots.
     */
    val shotsOnTargetHome: StatValue = StatValue(
        getAsInt(matchItem.homeTeam.stat?.shotsOnTarget).toString(),
        calculateProgress(getAsInt(matchItem.homeTeam.stat?.shotsOnTarget), getAsInt(matchItem.homeTeam.stat?.totalShots))
    )

    val shotsOffTargetHome: StatValue = StatValue(
        getAsInt(matchItem.homeTeam.stat?.shotsOffTarget).toString(),
        calculateProgress(getAsInt(matchItem.homeTeam.stat?.shotsOffTarget), getAsInt(matchItem.homeTeam.stat?.totalShots))
    )

    val shotsBlockedHome: StatValue = StatValue(
        getAsInt(matchItem.homeTeam.stat?.shotsBlocked).toString(),
        calculateProgress(getAsInt(matchItem.homeTeam.stat?.shotsBlocked), getAsInt(matchItem.homeTeam.stat?.totalShots))
    )

    val shotsOnTargetAway: StatValue = StatValue(
        getAsInt(matchItem.awayTeam.stat?.shotsOnTarget).toString(),
        calculateProgress(getAsInt(matchItem.awayTeam.stat?.shotsOnTarget), getAsInt(matchItem.awayTeam.stat?.totalShots))
    )

    val shotsOffTargetAway: StatValue = StatValue(
        getAsInt(matchItem.awayTeam.stat?.shotsOffTarget).toString(),
        calculateProgress(getAsInt(matchItem.awayTeam.stat?.shotsOffTarget), getAsInt(matchItem.awayTeam.stat?.totalShots))
    )

    val shotsBlockedAway: StatValue = StatValue(
        getAsInt(matchItem.awayTeam.stat?.shotsBlocked).toString(),
        calculateProgress(getAsInt(matchItem.awayTeam.stat?.shotsBlocked), getAsInt(matchItem.awayTeam.stat?.totalShots))
    )

    /**
     * Box and outside-box shots are a second split of the same totalShots, measured apart from the
     * on-target, off-target and blocked rows.
     */
    val shotsFromBoxHome: StatValue = StatValue(
        getAsInt(matchItem.homeTeam.stat?.shotsFromBox).toString(),
        calculateProgress(getAsInt(matchItem.homeTeam.stat?.shotsFromBox), getAsInt(matchItem.homeTeam.stat?.totalShots))
    )

    /**
     * Reads the model field shotsOutBox, not a field named after this property.
     */
    val shotsOutsideBoxHome: StatValue = StatValue(
        getAsInt(matchItem.homeTeam.stat?.shotsOutBox).toString(),
        calculateProgress(getAsInt(matchItem.homeTeam.stat?.shotsOutBox), getAsInt(matchItem.homeTeam.stat?.totalShots))
    )

    val shotsFromBoxAway: StatValue = StatValue(
        getAsInt(matchItem.awayTeam.stat?.shotsFromBox).toString(),
        calculateProgress(getAsInt(matchItem.awayTeam.stat?.shotsFromBox), getAsInt(matchItem.awayTeam.stat?.totalShots))
    )

    val shotsOutsideBoxAway: StatValue = StatValue(
        getAsInt(matchItem.awayTeam.stat?.shotsOutBox).toString(),
        calculateProgress(getAsInt(matchItem.awayTeam.stat?.shotsOutBox), getAsInt(matchItem.awayTeam.stat?.totalShots))
    )
}
