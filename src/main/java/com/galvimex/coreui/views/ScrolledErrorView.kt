package com.galvimex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galvimex.coreui.databinding.ErrorViewBinding
import com.galvimex.coreui.utils.extensions.initColor
import com.galvimex.coreui.viewmodel.ErrorMessage
import com.galvimex.coreui.viewmodel.ResourceErrorMessage

/**
 * The error state (layout error_view): an icon, the message and a hint, in a scrolling column
 * that can be pulled to retry.
 */
class ScrolledErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IErrorMessageView {

    private val bindings = ErrorViewBinding.inflate(LayoutInflater.from(context), this, true)

    val refreshLayout: SwipeRefreshLayout
        get() = bindings.refreshLayout

    init {
        refreshLayout.initColor()
    }

    /**
     * Called when the user pulls the error view; the spinner stops at once, the retry shows its
     * own progress.
     */
    fun setRefreshListener(listener: () -> Unit) {
        refreshLayout.setOnRefreshListener {
            refreshLayout.isRefreshing = false
            listener()
        }
    }

    override fun setErrorMessage(errorMessage: ErrorMessage) {
        bindings.errorMessage.text = when (errorMessage) {
            is ResourceErrorMessage -> context.getString(errorMessage.resId)
        }
    }
}
