package com.galvimex.coreui.viewmodel

import io.reactivex.disposables.Disposable

/**
 * A view model whose screen shows one piece of data through [baseDataState]: loader, content or
 * error. Subclasses start the load in [subscribeData]; the subscription is kept in [disposable],
 * so a new load cancels the one still running and clearing the model cancels the last.
 */
abstract class BaseStateViewModel<DATA : Any> : BaseViewModel() {

    val baseDataState = BaseDataState<DATA>()

    /**
     * Starts loading the data into [baseDataState]. A forced load bypasses caches and shows the
     * loading scene; returns null when the data arrives some other way.
     */
    abstract fun subscribeData(force: Boolean): Disposable?

    open fun loadData(force: Boolean) {
        disposable?.dispose()
        disposable = subscribeData(force)
    }

    /**
     * Called on a pull to refresh.
     */
    open fun reloadData(force: Boolean = true) {
        loadData(force)
    }

    /**
     * The load when the screen opens: cached data may serve.
     */
    protected fun firstLoad() {
        loadData(false)
    }
}
