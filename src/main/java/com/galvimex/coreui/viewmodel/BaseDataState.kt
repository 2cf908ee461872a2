/*
 * Holds the LiveData one screen binds to: content data, the refresh-spinner flag, an error message
 * and the current Scene. Each show method sets the values for one scene and also turns the refresh
 * flag off, while showRefresh only turns it on. All setters assign value, so they must run on the
 * main thread.
 */
package com.galvimex.coreui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvimex.coreui.R

open class BaseDataState<DATA> {

    private var defaultErrorMessage: ErrorMessage = ResourceErrorMessage(R.string.common_no_data)
    private var noDataMessage: ErrorMessage = ResourceErrorMessage(R.string.common_no_data)

    // UI elements
    val contentData = MutableLiveData<DATA>()
    val swipeRefreshIsRefreshing = MutableLiveData<Boolean>()
    val errorContent: MutableLiveData<ErrorMessage> = MutableLiveData<ErrorMessage>().apply {
        value = defaultErrorMessage
    }

    val scene: MutableLiveData<Scene> = MutableLiveData<Scene>().apply { value = Scene.CONTENT }

    val selectedScene: Scene? get() = scene.value

    /**
     * The data is set before the scene, so a scene observer that reads contentData already sees
     * the new data.
     */
    fun showContentScene(data: DATA) {
        contentData.value = data
        swipeRefreshIsRefreshing.value = false

        scene.value = Scene.CONTENT
    }

    fun showErrorScene(errorMessage: ErrorMessage? = null) {
        swipeRefreshIsRefreshing.value = false

        // A null argument falls back to the default message.
        errorContent.value = errorMessage ?: defaultErrorMessage
        scene.value = Scene.ERROR
    }

    fun showLoadingScene() {
        swipeRefreshIsRefreshing.value = false

        scene.value = Scene.LOADING
    }

    fun showNoDataScene() {
        showErrorScene(noDataMessage)
    }

    fun showRefresh() {
        swipeRefreshIsRefreshing.value = true
    }

    enum class Scene {
        LOADING, CONTENT, ERROR
    }
}
