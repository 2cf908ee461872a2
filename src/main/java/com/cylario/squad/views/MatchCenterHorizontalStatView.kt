/*
 * A vertical compound view that shows a title, a HorizontalStatView bar and a value label, all
 * inflated from matchcenter_horizontal_stat_view. XML attributes style the title and the bar once,
 * during construction. After that, each assignment to statValue pushes its progress and label into
 * the child views. The layout is inflated before handleAttrs runs because every attribute step
 * looks up those children.
 */
package com.cylario.squad.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.cylario.squad.R
import com.galvimex.coreui.utils.extensions.spToPx
import com.galvimex.kotlin.extensions.getColorInt

class MatchCenterHorizontalStatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The initial StatValue is stored without running this setter, so the children show the
     * layout's own values until the first assignment.
     */
    var statValue = StatValue("", 0f)
        set(value) {
            field = value
            findViewById<HorizontalStatView>(R.id.progress).progress = value.progress
            findViewById<TextView>(R.id.value).text = value.valueLabel
        }

    init {
        inflate(context, R.layout.matchcenter_horizontal_stat_view, this)

        orientation = LinearLayout.VERTICAL

        // attrs is null when the view is built in code, and then the title, bar colour and sizes
        // keep the layout's values.
        attrs?.run { handleAttrs(attrs) }
    }

    private fun handleAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.MatchCenterHorizontalStatView).apply {
            findViewById<TextView>(R.id.title).text = getString(R.styleable.MatchCenterHorizontalStatView_statTitle)
            findViewById<HorizontalStatView>(R.id.progress).progressColor =
                    getColor(R.styleable.MatchCenterHorizontalStatView_statProgressColor, context.getColorInt(R.color.app_red))
            findViewById<TextView>(R.id.title).isAllCaps =
                    getBoolean(R.styleable.MatchCenterHorizontalStatView_statAllCaps, false)
            // getDimension returns pixels, and the 13sp default is converted to match, so the size
            // is set with COMPLEX_UNIT_PX to avoid scaling it twice.
            getDimension(R.styleable.MatchCenterHorizontalStatView_statTitleTextSize, 13f.spToPx()).apply {
                findViewById<TextView>(R.id.title).setTextSize(TypedValue.COMPLEX_UNIT_PX, this)
            }
            if (getBoolean(R.styleable.MatchCenterHorizontalStatView_progressMatchParent, false)) {
                // The params are assigned back rather than only mutated, so the bar's new width
                // triggers a layout pass.
                findViewById<HorizontalStatView>(R.id.progress).layoutParams =
                        findViewById<HorizontalStatView>(R.id.progress).layoutParams
                                .apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
            }

            // The TypedArray must not be read after recycle, so this stays last.
            recycle()
        }
    }
}
