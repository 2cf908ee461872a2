/*
 * Wraps one standings row model in a list cell that reuses the row's own id and the
 * standing_list_item layout.
 */
package com.cylario.squad.rankings.standings.cells

import com.cylario.squad.R
import com.cylario.squad.rankings.standings.models.StandingsUI
import com.galvimex.components.adapter.recycler.data.Cell

class StandingsCell(data: StandingsUI) :
    Cell<StandingsUI>(
        id = data.id,
        data = data,
        layoutRes = R.layout.standing_list_item
    )
