/*
 * Wraps a standings header model in a StickyCell, keyed by the header's id and drawn with the
 * standing_header_list_item layout.
 */
package com.cylario.squad.rankings.standings.cells

import com.cylario.squad.R
import com.cylario.squad.rankings.standings.models.StandingHeaderUI
import com.galvimex.coreui.views.decoration.StickyCell

class StandingsHeaderCell(data: StandingHeaderUI) :
        StickyCell<StandingHeaderUI>(
                id = data.id,
                data = data,
                viewResId = R.layout.standing_header_list_item
        )
