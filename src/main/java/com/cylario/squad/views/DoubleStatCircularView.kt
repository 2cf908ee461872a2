/*
 * Inflates a layout holding a CircularStatView, a title and two value labels, then sets the title
 * from XML at construction. Each statValue assignment forwards its progress to the ring and its
 * two labels to the matching TextViews. The initial value never passes through the setter, so the
 * children keep their layout contents until the first assignment.
 */
package com.cylario.squad.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylario.squad.R

class DoubleStatCircularView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var statValue: DoubleStatValue = DoubleStatValue("", "", 0f)
        set(value) {
            field = value
            findViewById<CircularStatView>(R.id.progressBar).progress = value.progress
            findViewById<TextView>(R.id.firstValue).text = value.firstValueLabel
            findViewById<TextView>(R.id.secondValue).text = value.secondValueLabel
        }

    init {
        View.inflate(context, R.layout.double_stat_circular_progress_view, this)
        attrs?.let(this::handleAttrs)
    }

    private fun handleAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleStatCircularView)

        val title = typedArray.getString(R.styleable.DoubleStatCircularView_statTitle)
        // A missing title attribute yields null, which leaves the title TextView empty.
        findViewById<TextView>(R.id.title).text = title

        typedArray.recycle()
    }
}
