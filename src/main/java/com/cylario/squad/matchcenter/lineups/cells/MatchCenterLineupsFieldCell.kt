package com.cylario.squad.matchcenter.lineups.cells

import com.cylario.squad.R
import com.cylario.squad.matchcenter.lineups.MatchCenterLineupsFieldUi
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * The pitch with both formations.
 */
class MatchCenterLineupsFieldCell(data: MatchCenterLineupsFieldUi) :
    Cell<MatchCenterLineupsFieldUi>("MatchCenterLineupsField", data, R.layout.match_center_lineups_field_list_item)
