/*
 * A home entry combining a match box entity, its list of matches and an initialItem value.
 */
package com.cylario.home.home.models

import com.cylario.core.repositories.home.HomeMatchBoxEntity
import com.cylario.squad.rankings.calendar.models.RankingsMatchUI

data class HomeMatchBoxUi(val initialItem: Int, val item: HomeMatchBoxEntity, val matches: List<RankingsMatchUI>) : HomeUI(item)
