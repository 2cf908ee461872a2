/*
 * Loads one category's videos page by page and exposes them as list cells. A PaginationHandlerImpl
 * drives the loading: it calls loadVideos with a page number and publishes the results through
 * baseDataState. The first page is requested in init, later pages through loadNextPage, and
 * reloadData restarts through the handler. Each page of videos is mapped to UI models and then to
 * cells whose clicks post to onClicked.
 */
package com.cylario.media.video.category

import com.cylario.core.repositories.kentico.KenticoCategoryEntity
import com.cylario.core.repositories.kentico.KenticoContentRepository
import com.cylario.media.video.category.models.VideoUIMapper
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.pagination.PaginationHandler
import com.galvimex.coreui.pagination.PaginationHandlerImpl
import com.galvimex.coreui.utils.SingleLiveEvent
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.koin.core.inject

class VideoCategoryListViewModel(
        private val category: KenticoCategoryEntity
) : BaseStateViewModel<List<Cell<*>>>() {

    private val kenticoRepository: KenticoContentRepository by inject()
    private val videoUiMapper: VideoUIMapper by inject()

    /**
     * Set by each cell's click callback with the clicked item.
     */
    val onClicked = SingleLiveEvent<ClickItem<*>>()

    /**
     * The handler is built before init runs, so the first loadNextPage call in init already has
     * it.
     */
    private val paginationHandler: PaginationHandler<Cell<*>> = PaginationHandlerImpl(
            baseDataState,
            { page -> loadVideos(page) },
            observerUI
    )

    init {
        paginationHandler.loadNextPage()
    }

    fun loadNextPage() {
        paginationHandler.loadNextPage()
    }

    /**
     * The force flag is not passed on; every reload goes through the pagination handler.
     */
    override fun reloadData(force: Boolean) {
        paginationHandler.reloadData()
    }

    /**
     * Pages start at 1, so page 1 gives offset 0 and page 3 gives offset 40.
     */
    private fun loadVideos(page: Int): Single<List<Cell<*>>> =
            kenticoRepository
                    .getVideosByCategory(category.api, (page - 1) * PAGE_LIMIT, PAGE_LIMIT)
                    .observeOnMain()
                    .map { videoUiMapper.mapVideos(it) }
                    .map { videoUiMapper.mapToCells(it) { click -> onClicked.value = click } }

    override fun onCleared() {
        // The handler is cleared before the base class finishes its own cleanup.
        paginationHandler.clear()
        super.onCleared()
    }

    /**
     * Returns null because data comes through the pagination handler rather than this hook.
     */
    override fun subscribeData(force: Boolean): Disposable? = null

    companion object {
        /**
         * Used both as the number of videos per request and as the step between offsets.
         */
        const val PAGE_LIMIT = 20
    }
}
