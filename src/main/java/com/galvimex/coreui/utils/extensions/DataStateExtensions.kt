/*
 * Connects RxJava sources to a BaseDataState: subscribing shows loading, each emitted value picks
 * the no-data or content scene, and an error shows the error scene only when no data is already
 * held.
 */
package com.galvimex.coreui.utils.extensions

import com.galvimex.coreui.viewmodel.BaseDataState
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Returns the Disposable from subscribe; the throwable passed to the error handler is ignored.
 */
fun <T> Single<T>.subscribeState(
    baseDataState: BaseDataState<T>,
    forceReload: Boolean = false
) =
    doOnSubscribe { baseDataState.showLoading(forceReload) }
        .subscribe(
            { content: T -> baseDataState.handleContent(content) },
            { baseDataState.handleError() }
        )

fun <T> Observable<T>.subscribeState(
    baseDataState: BaseDataState<T>,
    forceReload: Boolean = false
) =
    doOnSubscribe { baseDataState.showLoading(forceReload) }
        .subscribe(
            { content: T -> baseDataState.handleContent(content) },
            { baseDataState.handleError() }
        )

fun <T> BaseDataState<T>.showLoading(forceReload: Boolean) {
    if (forceReload) {
        showLoadingScene()
    } else {
        showRefresh()
    }
}

fun <T> BaseDataState<T>.handleError() {
    if (!this.hasData()) {
        showErrorScene()
    }
}

fun <T> BaseDataState<T>.handleContent(data: T) {
    if (data.isEmpty()) {
        showNoDataScene()
    } else {
        showContentScene(data)
    }
}

/**
 * True only when the stored value is non-null and not an empty collection; a non-null value that
 * is not a collection counts as data.
 */
fun <T> BaseDataState<T>.hasData(): Boolean = this.contentData.value?.isEmpty() == false

private fun Any?.isEmpty(): Boolean = if (this is Collection<*>) {
    this.isEmpty()
} else {
    this == null
}
