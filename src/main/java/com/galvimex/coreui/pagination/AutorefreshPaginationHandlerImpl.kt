/*
 * Pages a list of cells into a shared data state, and keeps the start page fresh by reloading it
 * on a timer while resumed. For the start page, requestPage opens a long-lived subscription to
 * loadBlock. Its first result feeds the returned Single through a PublishSubject, and later
 * results are spliced over the start-page items already shown. Other pages take only the first
 * emission of loadBlock. The splice and the overridden state callbacks lock the same monitor.
 */
package com.galvimex.coreui.pagination

import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.coreui.utils.extensions.handleContent
import com.galvimex.coreui.viewmodel.BaseDataState
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class AutorefreshPaginationHandlerImpl(
    private val dataState: BaseDataState<List<Cell<*>>>,
    private val loadBlock: (page: Int) -> Observable<List<Cell<*>>>,
    private val observerUI: Scheduler,
    internal val refreshIntervalInSeconds: Long,
    startPage: Int
) : StatePaginationHandler(dataState, observerUI, startPage) {
    /**
     * Live subscription that loads and reloads the start page; replaced on each start-page request
     * and disposed by clear.
     */
    private var initialBlockDisposable: Disposable? = null
    /**
     * Item count of the last successful start-page load, telling a refresh how many leading items
     * of the current data to replace.
     */
    private var initialBlockSize = 0
    /**
     * Carries the first result of each start-page subscription to the Single returned by
     * requestPage; later refreshes bypass it.
     */
    private val initialBlockData =
        PublishSubject.create<Resource<List<Cell<*>>>>()
    private var firstLoad = true
    /**
     * Holds no value until pause or resume is first called, so no reload runs before
     * resumeAutoRefresh.
     */
    internal val isResumed = BehaviorSubject.create<Boolean>()

    override fun requestPage(page: Int): Single<List<Cell<*>>> {
        // Only the start page gets the repeating subscription; other pages take the first emission
        // of loadBlock.
        return when (page == startPage) {
            true -> {
                // Reset so the first result of the new subscription answers this request instead
                // of being merged as a refresh.
                firstLoad = true
                initialBlockDisposable?.dispose()
                // Errors become Resource.Error items, so the stream still completes and repeatWhen
                // schedules another attempt after a failure too.
                initialBlockDisposable = loadBlock(page)
                    .observeOn(observerUI)
                    .map<Resource<List<Cell<*>>>> { Resource.Success(it) }
                    .onErrorReturn { Resource.Error(it.message ?: "", null) }
                    // Reload the initial block periodically, only while resumed
                    .repeatWhen { completed ->
                        completed
                            .delay(refreshIntervalInSeconds, TimeUnit.SECONDS)
                            .flatMap { isResumed.filter { it }.take(1) }
                    }
                    .subscribe({
                        // Later results replace the first initialBlockSize items; an Error leaves
                        // the data untouched. Example: data [a,b,c,d], initialBlockSize 2, new
                        // block [x,y,z] gives [x,y,z,c,d].
                        if (!firstLoad) {
                            if (it is Resource.Success) {
                                synchronized(this@AutorefreshPaginationHandlerImpl) {
                                    dataState.handleContent(
                                        mergeWithInitialPage(
                                            it.data ?: emptyList(),
                                            data.value ?: emptyList(),
                                            initialBlockSize
                                        )
                                    )
                                }
                            }
                        } else {
                            // The first result, success or error, completes the Single returned by
                            // requestPage.
                            initialBlockData.onNext(it)
                        }
                        if (it is Resource.Success) {
                            // Updated after the splice, so the merge used the previous block's
                            // size; an Error keeps the old size.
                            initialBlockSize = it.data?.size ?: 0
                        }
                        firstLoad = false
                    }, {})
                // Success maps to its list, Error to a failed Single, and any other Resource to an
                // empty list; only the first item is taken.
                initialBlockData.flatMap {
                    when (it) {
                        is Resource.Success -> Observable.just(it.data ?: emptyList())
                        is Resource.Error -> Observable.error(Throwable(it.message))
                        else -> Observable.just(emptyList())
                    }
                }.firstElement().toSingle()
            }
            else -> loadBlock(page).firstElement().toSingle()
        }
    }

    /**
     * These overrides add only locking on this instance, shared with the refresh splice.
     */
    @Synchronized
    override fun onPageDataLoaded(page: Int, items: List<Cell<*>>) {
        super.onPageDataLoaded(page, items)
    }

    @Synchronized
    override fun onErrorLoadPage(page: Int) {
        super.onErrorLoadPage(page)
    }

    @Synchronized
    override fun showLoadingCell() {
        super.showLoadingCell()
    }

    @Synchronized
    override fun showErrorCell() {
        super.showErrorCell()
    }

    /**
     * A pending reload, once its delay ends, waits until resumed; a load already running is not
     * stopped.
     */
    fun pauseAutoRefresh() {
        isResumed.onNext(false)
    }

    /**
     * Lets a waiting reload proceed, immediately if its delay already passed while paused.
     */
    fun resumeAutoRefresh() {
        isResumed.onNext(true)
    }

    /**
     * Also stops the refresh cycle.
     */
    override fun clear() {
        super.clear()
        initialBlockDisposable?.dispose()
    }

    private fun mergeWithInitialPage(
        initialItems: List<Cell<*>>,
        currentData: List<Cell<*>>,
        currentInitialBlockSize: Int
    ): List<Cell<*>> {
        // If the data is shorter than the old block size, drop leaves an empty list and only the
        // new block remains.
        val currentList = currentData.drop(currentInitialBlockSize).toMutableList()
        currentList.addAll(0, initialItems)
        return currentList
    }
}
