/*
 * Drives a cell list held in a BaseDataState from the page-load events of the PaginationHandler
 * base. While a later page loads, a LoaderCell is appended. On failure an ErrorCell is appended
 * whose retry calls loadNextPage, or the full error scene is shown if nothing is on screen yet.
 * Each append first drops earlier loader and error cells, so they do not pile up at the end of the
 * list.
 */
package com.galvimex.coreui.pagination

import androidx.lifecycle.MutableLiveData
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.pagination.cells.ErrorCell
import com.galvimex.coreui.pagination.cells.LoaderCell
import com.galvimex.coreui.utils.extensions.handleContent
import com.galvimex.coreui.viewmodel.BaseDataState
import io.reactivex.Scheduler

abstract class StatePaginationHandler(
    private val dataState: BaseDataState<List<Cell<*>>>,
    observerUI: Scheduler,
    startPage: Int = PaginationHandler.DEFAULT_INITIAL_PAGE
) : PaginationHandler<Cell<*>>(observerUI, startPage) {

    protected val data: MutableLiveData<List<Cell<*>>>
        get() = dataState.contentData

    /**
     * A non-forced load of a page other than startPage shows only an inline loader. Any other load
     * shows the full loading scene on an empty list, or a refresh indicator on a filled one.
     */
    override fun onLoadPage(page: Int, force: Boolean) {
        if (page != startPage && !force) {
            showLoadingCell()
        } else if (data.value.isNullOrEmpty()) {
            dataState.showLoadingScene()
        } else {
            dataState.showRefresh()
        }
    }

    override fun onPageDataLoaded(page: Int, items: List<Cell<*>>) {
        // Later pages are added after the cells with status cells stripped. The start page
        // replaces the whole list, so a refresh drops all older pages.
        val newData = if (page != startPage) addSomeItemToData(dataCells, items) else items
        dataState.handleContent(newData)
    }

    /**
     * If the list is empty there is nothing to attach a cell to, so the whole scene switches to
     * error.
     */
    override fun onErrorLoadPage(page: Int) {
        if (data.value.isNullOrEmpty()) {
            dataState.showErrorScene()
        } else {
            showErrorCell()
        }
    }

    protected open fun showLoadingCell() {
        dataState.handleContent(addSomeItemToData(dataCells, listOf(LoaderCell())))
    }

    protected open fun showErrorCell() {
        dataState.handleContent(addSomeItemToData(dataCells, listOf(ErrorCell { loadNextPage() })))
    }

    private fun addSomeItemToData(data: List<Cell<*>>?, items: List<Cell<*>>) = (data.orEmpty()).plus(items)

    // Current cells without the trailing loader/error cells
    private val dataCells: List<Cell<*>>?
        get() = data.value?.filter { it !is LoaderCell && it !is ErrorCell }
}
