package com.galvimex.components.views2.base.container

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvimex.components.adapter.R
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.components.views2.base.loader.ILoaderView

/**
 * Shows one of three states: the content, a loader or an error.
 *
 * The error view is the child with the id `errorView` (layouts include it from XML; a container
 * without one shows an empty error state). The loader is a centred progress spinner the container
 * adds itself. Every other child is content: the children from XML and the view given to
 * [addViews].
 */
open class ContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var contentView: IContentView
        private set

    val loaderView: ILoaderView = LoaderView(context)

    val errorView: View by lazy {
        findViewById<View>(R.id.errorView) ?: View(context).also { addView(it) }
    }

    /**
     * The error view's own pull-to-refresh (id `refreshLayout`), when it has one: pulling it
     * retries through the same listener as the content.
     */
    private val errorRefreshLayout: SwipeRefreshLayout? by lazy { errorView.findViewById<SwipeRefreshLayout?>(R.id.refreshLayout) }

    private var refreshListener: (() -> Unit)? = null

    init {
        addView(loaderView as View, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        (loaderView as View).visibility = View.GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        showContent()
    }

    /**
     * Puts the content view under the error and loader views, filling the container.
     */
    fun addViews(contentView: IContentView) {
        this.contentView = contentView
        addView(contentView as View, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        contentView.contentRefreshLayout?.setOnRefreshListener { refreshListener?.invoke() }
    }

    /**
     * Called when the user pulls the content, or the error view, to refresh.
     */
    fun setRefreshListener(listener: () -> Unit) {
        refreshListener = listener
        errorRefreshLayout?.setOnRefreshListener { refreshListener?.invoke() }
    }

    fun toggleRefresh(isRefreshing: Boolean) {
        if (this::contentView.isInitialized) {
            contentView.contentRefreshLayout?.isRefreshing = isRefreshing
        }
        errorRefreshLayout?.isRefreshing = isRefreshing
    }

    fun showLoader() = show(loaderView as View)

    fun showError() = show(errorView)

    fun showContent() = show(null)

    /**
     * Shows [stateView], or the content when it is null, and hides the rest.
     */
    private fun show(stateView: View?) {
        val error = errorView
        val loader = loaderView as View
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isStateView = child === error || child === loader
            val visible = if (isStateView) child === stateView else stateView == null
            child.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private class LoaderView(context: Context) : ProgressBar(context), ILoaderView
}
