/*
 * Pairs a match's display model with the raw MatchItem it was mapped from.
 */
package com.cylario.squad.manofthematch.models

import com.cylario.core.repositories.squad.MatchItem
import com.cylario.squad.matchcenter.flow.models.MatchUi

data class ManOfMatchUi(
    val matchUi: MatchUi,
    val matchItem: MatchItem
)
