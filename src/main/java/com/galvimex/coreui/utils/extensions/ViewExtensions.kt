/*
 * Extension helpers for pull-to-refresh spinners, RecyclerView paging and scrolling, and
 * window-inset handling. observeToolbarTransparency ties several of them together for a
 * toolbar-like view. It watches a BaseStateViewModel's scene and forwards the fragment root's
 * insets to this view and the ContainerView. Once the view is measured, it moves both refresh
 * spinners below the view's height through setOffset. listenScroll depends on getLastVisibleItem,
 * which yields -1 for layout managers other than the linear kinds. doOnApplyWindowInsets snapshots
 * the padding once and then calls requestApplyInsetsWhenAttached, so the listener still gets
 * insets when the view is not attached yet.
 */
package com.galvimex.coreui.utils.extensions

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvimex.components.views2.base.container.ContainerView
import com.galvimex.coreui.R
import com.galvimex.coreui.viewmodel.BaseDataState
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import com.galvimex.coreui.views.ScrolledErrorView
import com.galvimex.kotlin.extensions.getColorInt

fun SwipeRefreshLayout.initColor() {
    // The same accent colour fills every slot, so the spinner does not cycle through colours.
    val color = getColorInt(this.context, R.color.colorAccent)
    setColorSchemeColors(color, color, color)
}

fun SwipeRefreshLayout.setOffset(offset: Int) {
    // The spinner travels from offset to 6.toPx() below it, with scaling on; callers pass the
    // height of the view the spinner should sit under.
    setProgressViewOffset(true, offset, offset + 6.toPx())
}

fun TextView.setTextAppearanceCompat(resId: Int) =
    TextViewCompat.setTextAppearance(this, resId)

fun RecyclerView.listenScroll(loadNext: () -> Unit, pageSize: Int) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Example: pageSize 20, itemCount 50 and last visible 41 give 41 + 10 = 51 > 50, so
            // loadNext runs; it runs again on every later onScrolled call while this still holds.
            // A null adapter skips the check.
            recyclerView.adapter?.itemCount?.let { itemCount ->
                if (recyclerView.getLastVisibleItem() + pageSize / 2 > itemCount) {
                    loadNext()
                }
            }
        }
    })
}

fun RecyclerView.smoothScroll(targetItem: Int) {
    layoutManager?.let { lm ->
        if (lm is LinearLayoutManager) {
            val firstSeenItem = lm.findFirstVisibleItemPosition()
            // A positive offset means the target is above the first visible row. Example: first
            // visible 20 and target 5 give offset 15, so the list jumps to 9 and then smoothly
            // scrolls the last four rows; target 30 gives offset -10 and a jump to 26; within four
            // rows no jump happens.
            val offset = firstSeenItem - targetItem
            val scrollTo = when {
                offset > 4 -> targetItem + 4
                offset < -4 -> targetItem - 4
                else -> firstSeenItem
            }

            if (scrollTo != firstSeenItem) {
                lm.scrollToPosition(scrollTo)
            }

            // Posted so the smooth scroll starts after the layout pass that the jump above
            // triggers.
            post { smoothScrollToPosition(targetItem) }
        } else {
            smoothScrollToPosition(targetItem)
        }
    }
}

fun RecyclerView.getLastVisibleItem() = when (val layoutManager = layoutManager) {
    is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
    is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
    else -> -1
}

fun RecyclerView.getFirstVisibleItem() = when (val layoutManager = layoutManager) {
    is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
    is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
    else -> -1
}

fun View.observeToolbarTransparency(
    fragment: Fragment,
    viewModel: BaseStateViewModel<*>,
    containerView: ContainerView,
    refreshLayout: SwipeRefreshLayout?
) {
    setBackgroundColor(getColorInt(context, R.color.app_black))

    // isFirstValue lets only the first CONTENT delivery switch the background to transparent;
    // later scenes leave it unchanged, and non-CONTENT values before that keep it black.
    viewModel.baseDataState.scene.observe(fragment.viewLifecycleOwner, object : Observer<BaseDataState.Scene> {
        var isFirstValue = true

        override fun onChanged(scene: BaseDataState.Scene?) {
            if (scene == BaseDataState.Scene.CONTENT && isFirstValue) {
                setBackgroundColor(getColorInt(context, R.color.app_transparent))
                isFirstValue = false
            }
        }
    })
    // This replaces any listener already on the fragment root; the lambda returns the
    // ContainerView's result, so the value from this view's onApplyWindowInsets is dropped.
    fragment.view?.setOnApplyWindowInsetsListener { _, insets ->
        this.onApplyWindowInsets(insets)
        containerView.onApplyWindowInsets(insets)
    }
    // Runs once, just before the first draw, when measuredHeight is known, so both spinners start
    // below this view.
    OneShotPreDrawListener.add(this) {
        val errorView = containerView.errorView
        if (errorView is ScrolledErrorView) {
            errorView.refreshLayout?.setOffset(measuredHeight)
        }
        refreshLayout?.setOffset(measuredHeight)
    }
}

fun View.doOnApplyWindowInsets(
    block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat
) {
    // Create a snapshot of the view's padding state
    val initialPadding = recordInitialPaddingForView(this)
    // Set an actual OnApplyWindowInsetsListener which proxies to the given
    // lambda, also passing in the original padding state
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        block(v, insets, initialPadding)
    }
    // request some insets
    requestApplyInsetsWhenAttached()
}

/**
 * Captured before any insets arrive, so block always receives the padding the view had at that
 * moment, not padding that block itself applied later.
 */
private fun recordInitialPaddingForView(view: View) = Rect(
    view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom
)

fun View.requestApplyInsetsWhenAttached() {
    if (ViewCompat.isAttachedToWindow(this)) {
        // We're already attached, just request as normal
        ViewCompat.requestApplyInsets(this)
    } else {
        // We're not attached to the hierarchy, add a listener to
        // request when we are
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself so that a later detach and reattach makes no further
                // request.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}
