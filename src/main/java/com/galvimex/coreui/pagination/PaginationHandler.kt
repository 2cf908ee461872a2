/*
 * Loads pages of type T one at a time, leaving fetching and UI reactions to subclasses. Results
 * arrive on observerUI, an empty page ends paging, and reloadData restarts from startPage with the
 * force flag.
 */
package com.galvimex.coreui.pagination

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable

abstract class PaginationHandler<T>(
    private val observerUI: Scheduler,
    val startPage: Int = DEFAULT_INITIAL_PAGE
) {

    companion object {
        const val DEFAULT_INITIAL_PAGE = 1
    }

    private var currentPage = startPage
    private var disposable: Disposable? = null
    private var isCleared = false
    private var lastPageAlreadyLoaded = false
    private var forceLoad = false

    fun loadNextPage() {
        // Runs only when not cleared, not past the last page and with no request in flight, so
        // repeated calls never fetch a page twice.
        if (!isCleared && !lastPageAlreadyLoaded && (disposable == null || disposable?.isDisposed == true)) {
            disposable?.dispose()
            // On error currentPage is not advanced, so the next call retries the same page.
            disposable = requestPage(currentPage)
                .observeOn(observerUI)
                .doOnSubscribe { onLoadPage(currentPage, forceLoad) }
                .subscribe({
                    forceLoad = false
                    onPageDataLoaded(currentPage, it)
                    // Example: startPage 1, pages 1 and 2 non-empty, page 3 empty leaves
                    // currentPage at 3 and stops paging.
                    if (it.isEmpty()) {
                        lastPageAlreadyLoaded = true
                    } else {
                        currentPage++
                    }
                }, { onErrorLoadPage(currentPage) })
        }
    }

    abstract fun requestPage(page: Int): Single<List<T>>

    abstract fun onLoadPage(page: Int, force: Boolean)

    abstract fun onPageDataLoaded(page: Int, items: List<T>)

    abstract fun onErrorLoadPage(page: Int)

    fun reloadData() {
        disposable?.dispose()
        currentPage = startPage
        lastPageAlreadyLoaded = false
        forceLoad = true
        loadNextPage()
    }

    open fun clear() {
        // Never reset, so no page loads after clear, even through reloadData.
        isCleared = true
        disposable?.dispose()
    }
}
