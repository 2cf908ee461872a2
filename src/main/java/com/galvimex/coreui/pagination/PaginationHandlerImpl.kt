package com.galvimex.coreui.pagination

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.viewmodel.BaseDataState
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Pages of cells loaded by [loadBlock] (pages count from 1) into [dataState], with a loader cell
 * while a later page loads and a retry cell when it fails.
 */
class PaginationHandlerImpl(
    dataState: BaseDataState<List<Cell<*>>>,
    private val loadBlock: (page: Int) -> Single<List<Cell<*>>>,
    observerUI: Scheduler
) : StatePaginationHandler(dataState, observerUI) {

    override fun requestPage(page: Int): Single<List<Cell<*>>> = loadBlock(page)
}
