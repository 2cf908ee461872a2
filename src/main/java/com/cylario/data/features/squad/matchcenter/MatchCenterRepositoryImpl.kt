package com.cylario.data.features.squad.matchcenter

import com.cylario.core.repositories.squad.matchcenter.MatchCenterRepository
import com.cylario.core.repositories.squad.matchcenter.MatchCenterTab

/**
 * The match-centre tabs, one per type, in the order the type lists them.
 */
class MatchCenterRepositoryImpl : MatchCenterRepository {

    override fun getPages(): List<MatchCenterTab> = MatchCenterTab.Type.values().map { MatchCenterTab(it) }
}
