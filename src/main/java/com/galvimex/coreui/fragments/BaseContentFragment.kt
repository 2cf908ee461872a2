/*
 * Connects a ViewModel's BaseDataState to a ContainerView that switches between loader, error and
 * content views. onViewCreated finds the container, adds the subclass's view from
 * createContentView, then observes the state's refresh flag, scene, content data and error
 * content. New data reaches subclasses only through onDataChanged, and a swipe refresh goes to
 * onRefresh, which by default reloads through the ViewModel. The ViewModel must already exist by
 * then, which BaseStateFragment ensures in onAttach.
 */
package com.galvimex.coreui.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import com.galvimex.components.views2.base.container.ContainerView
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.components.views2.base.loader.ILoaderView
import com.galvimex.coreui.R
import com.galvimex.coreui.utils.extensions.nonNullObserve
import com.galvimex.coreui.viewmodel.BaseDataState
import com.galvimex.coreui.views.IErrorMessageView

/**
 * Base class for fragments which should be organize as content inside error/loader view (and usually swipe-refresh view around)
 */
@SuppressLint("ResourceType")
abstract class BaseContentFragment<DATA : Any> : BaseStateFragment<DATA>() {
    override fun getLayoutId(): Int = R.layout.common_fragment_content

    protected lateinit var containerView: ContainerView

    /**
     * Overridable so a subclass layout can keep its container under another id.
     */
    protected open fun findContainerView(view: View): ContainerView = view.findViewById(R.id.containerView)

    protected open val contentView: IContentView
        get() = containerView.contentView

    /**
     * The container's error view must implement IErrorMessageView, or this cast throws
     * ClassCastException on first access, for example when error content arrives.
     */
    open val errorView: IErrorMessageView
        get() = containerView.errorView as IErrorMessageView

    protected open val loaderView: ILoaderView
        get() = containerView.loaderView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the view is recreated, containerView still holds the previous view's container,
        // which is handed to the leak detector before being replaced; watchViewMemoryLeak is a
        // no-op here, so this is where the old hierarchy gets watched.
        if (this::containerView.isInitialized) {
            leakDetector.watchObject(containerView)
        }

        containerView = findContainerView(view)

        // A null content view leaves the container without added content.
        createContentView(view.context)?.let { contentView ->
            containerView.addViews(contentView)
        }

        baseDataState.apply {
            swipeRefreshIsRefreshing.nonNullObserve(this@BaseContentFragment) {
                containerView.toggleRefresh(it)
            }
            // Scene values other than these three leave the container as it is.
            scene.nonNullObserve(this@BaseContentFragment) { scene ->
                scene?.let {
                    when (it) {
                        BaseDataState.Scene.LOADING -> containerView.showLoader()
                        BaseDataState.Scene.ERROR -> containerView.showError()
                        BaseDataState.Scene.CONTENT -> containerView.showContent()
                        else -> {
                        }
                    }
                }
            }
            contentData.nonNullObserve(this@BaseContentFragment) { data ->
                onDataChanged(data)
            }

            // Swipe gestures go through onRefresh, so subclasses can change what a refresh does.
            containerView.setRefreshListener {
                onRefresh()
            }

            errorContent.nonNullObserve(this@BaseContentFragment) { errorData ->
                errorView.setErrorMessage(errorData)
            }
        }
    }

    /**
     * Called when the user triggers a swipe refresh; reloads the data by default
     */
    protected open fun onRefresh() {
        viewModel.reloadData()
    }

    protected abstract fun createContentView(context: Context): IContentView?

    protected abstract fun onDataChanged(data: DATA)

    /**
     * Final no-op: leak watching is done on the old container when the next view is created.
     */
    final override fun watchViewMemoryLeak(view: View?) {}

    /**
     * Overridable so a subclass can observe a different state than the ViewModel's own.
     */
    protected open val baseDataState: BaseDataState<DATA>
        get() = viewModel.baseDataState
}
