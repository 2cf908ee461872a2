package com.cylario.squad.matchcenter.results.cells

import com.cylario.squad.R
import com.galvimex.components.adapter.recycler.data.Cell

/**
 * The competition and round above the round's results.
 */
class ResultsTitleCell(data: String) :
    Cell<String>(data, data, R.layout.match_center_results_title_item)
