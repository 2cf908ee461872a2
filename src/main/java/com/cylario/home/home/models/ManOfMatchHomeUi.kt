package com.cylario.home.home.models

import com.cylario.squad.manofthematch.models.ManOfMatchHomePlayerUi

/**
 * The man-of-the-match candidates below the match header; the one shown as the winner has the most votes.
 */
data class ManOfMatchHomeUi(val players: List<ManOfMatchHomePlayerUi>?) {
    val playerToDisplay: ManOfMatchHomePlayerUi?
        get() = players?.maxByOrNull { it.votes }
}
