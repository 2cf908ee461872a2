package com.galvimex.coreui.views

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ProgressBar
import com.galvimex.coreui.R
import com.galvimex.kotlin.extensions.getColorInt

/**
 * A horizontal progress bar in the accent colour that fills its whole height: the platform bar
 * drawable has insets that leave a gap above and below the track.
 */
class TintedProgressBarNoPad @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = false
        progressDrawable = ClipDrawable(ColorDrawable(context.getColorInt(R.color.colorAccent)), Gravity.START, ClipDrawable.HORIZONTAL)
    }
}
