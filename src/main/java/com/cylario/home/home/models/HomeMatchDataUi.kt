/*
 * Wraps an active match for the home screen and derives, once at construction, its stat block, up
 * to four man-of-the-match entries and which bottom panel to show, all from the constructor
 * values.
 */
package com.cylario.home.home.models

import com.cylario.core.repositories.config.LocalizedString
import com.cylario.core.repositories.man_of_match.ManOfMatchPlayerEntity
import com.cylario.core.repositories.man_of_match.ManOfMatchResponseEntity
import com.cylario.squad.manofthematch.models.ManOfMatchHomePlayerUi
import com.cylario.squad.matchcenter.flow.models.ActiveMatchUi

data class HomeMatchDataUi(val match: ActiveMatchUi,
                           val isHomeMatch: Boolean,
                           val addUi: HomePreMatchAdUi?,
                           val motmLogo: String?,
                           val isMatchReportVisible: Boolean,
                           val liveButtonUrl: LocalizedString,
                           val manOfMatchResponseEntity: ManOfMatchResponseEntity?) :
        HomeUI(match.matchItem) {

    val stat = HomeStatUi(match.matchItem, isHomeMatch)
    /**
     * Takes the first four players and copies each with a percent sign appended, so a percent of
     * "42" becomes "42%"; a null response or a null player list passes null instead.
     */
    val manOfMatchHomeUi = ManOfMatchHomeUi(manOfMatchResponseEntity?.let { manOfMatchResponseEntity ->
        manOfMatchResponseEntity.players?.take(4)?.map {
            ManOfMatchHomePlayerUi(matchId = manOfMatchResponseEntity.matchId,
                    player =
                    ManOfMatchPlayerEntity(id = it.id,
                            firstName = it.firstName,
                            lastName = it.lastName,
                            knownName = it.knownName,
                            votes =  it.votes,
                            percent = it.percent + "%",
                            motmId = it.motmId,
                            providerId = it.providerId,
                            number = it.number,
                            playerEntity = it.playerEntity,
                            smallImage = it.smallImage,
                            mediumImage = it.mediumImage))
        }
    })

    /**
     * A null response shows stats; a live response shows voting, and any other response shows its
     * results.
     */
    val homeMatchBottomMode = manOfMatchResponseEntity?.let { homeManOfMatch ->
        if (homeManOfMatch.isLive()) HomeMatchBottomMode.VOTE else HomeMatchBottomMode.VOTE_RESULTS
    } ?: HomeMatchBottomMode.STATS

    /**
     * Recomputed on each read; it needs a non-empty Italian URL and a live match.
     */
    val isLiveButtonVisible: Boolean
        get() = liveButtonUrl.italian.isNotEmpty() && match.matchItem.isLive
}
