/*
 * A compound layout that shows a titled statistic with two values and a horizontal bar between
 * them. Inflation and reading the optional XML title both happen in init. After that, assigning
 * statValue pushes the bar progress and both labels into the child views. Assigning isHomeMatch
 * swaps which colour fills the bar and which fills its background.
 */
package com.cylario.home.home.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.cylario.home.R
import com.cylario.squad.views.DoubleStatValue
import com.galvimex.kotlin.extensions.getColorInt
import android.widget.TextView
import com.cylario.squad.views.HorizontalStatView

class HomeDoubleStatView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.home_double_stat_view, this)
        attrs?.run { handleAttrs(this) }
    }

    /**
     * The default holds empty labels and zero progress. Initializers do not call the setter, so
     * the child views keep their layout defaults until the first assignment.
     */
    var statValue: DoubleStatValue = DoubleStatValue("", "", 0f)
        set(value) {
            field = value
            findViewById<HorizontalStatView>(R.id.progress).progress = value.progress
            findViewById<TextView>(R.id.firstValue).text = value.firstValueLabel
            findViewById<TextView>(R.id.secondValue).text = value.secondValueLabel
        }

    var isHomeMatch = true
        set(value) {
            field = value
            findViewById<HorizontalStatView>(R.id.progress).progressColor = getProgressColor(value)
            // The background takes the opposite colour. For a home match the bar is gold on warm
            // grey; otherwise it is warm grey on gold.
            findViewById<HorizontalStatView>(R.id.progress).progressbackgroundColor = getProgressColor(!value)
        }

    private fun handleAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.HomeDoubleStatView).run {
            findViewById<TextView>(R.id.title).text = getString(R.styleable.HomeDoubleStatView_statTitle)

            // The TypedArray is recycled only after the title has been read from it.
            recycle()
        }
    }

    private fun getProgressColor(isHomeMatch: Boolean): Int {
        return if (isHomeMatch) {
            context.getColorInt(R.color.app_gold)
        } else {
            context.getColorInt(R.color.app_warm_grey)
        }
    }
}
