/*
 * Wraps a title, a value label and a ring-shaped CircularStatView, inflated from a layout, into
 * one RelativeLayout. XML attributes are read once at construction to style the title, value and
 * ring. Each later statValue assignment pushes its label and progress into the inflated children.
 * The inflate call must run before any attribute or statValue work, since every step looks its
 * children up by id.
 */
package com.cylario.squad.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isGone
import com.cylario.squad.R
import com.galvimex.coreui.utils.extensions.spToPx
import com.galvimex.kotlin.extensions.getColorInt

class CircularStatInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * Null clears the value text and resets the ring to 0; a non-null StatValue is shown through
     * its valueLabel and progress.
     */
    var statValue: StatValue? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.value).text = value?.valueLabel
            findViewById<CircularStatView>(R.id.progressBar).progress = value?.progress ?: 0f
        }

    init {
        View.inflate(context, R.layout.circular_stat_info_view, this)
        // Only runs when the view is built from XML; without attrs, none of the styling below is
        // applied.
        attrs?.let(this::handleAttrs)
    }

    private fun handleAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularStatInfoView)

        val title = typedArray.getString(R.styleable.CircularStatInfoView_statTitle)
        findViewById<TextView>(R.id.title).text = title
        // A missing or empty title sets the TextView to gone, so it takes no space in the layout.
        findViewById<TextView>(R.id.title).isGone = title.isNullOrEmpty()
        // getDimension returns pixels and the 12sp fallback is converted to pixels too, so the
        // size is set in COMPLEX_UNIT_PX to avoid scaling it a second time.
        val titleTextSize = typedArray.getDimension(R.styleable.CircularStatInfoView_statTitleTextSize, 12f.spToPx())
        findViewById<TextView>(R.id.title).setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        val valueTextSize = typedArray.getDimension(R.styleable.CircularStatInfoView_statValueTextSize, 25f.spToPx())
        findViewById<TextView>(R.id.value).setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize)
        findViewById<CircularStatView>(R.id.progressBar).progressColor = typedArray.getColor(
            R.styleable.CircularStatInfoView_statProgressColor,
            context.getColorInt(R.color.app_red)
        )
        findViewById<CircularStatView>(R.id.progressBar).progressbackgroundColor = typedArray.getColor(
            R.styleable.CircularStatInfoView_statProgressBackgroundColor,
            context.getColorInt(R.color.squad_stat_background)
        )
        // One colour drives both the title and the value text.
        val color = typedArray.getColor(R.styleable.CircularStatInfoView_statTextColor, context.getColorInt(R.color.app_black))
        findViewById<TextView>(R.id.title).setTextColor(color)
        findViewById<TextView>(R.id.value).setTextColor(color)

        // recycle hands the TypedArray back to the system, so no reads may follow it.
        typedArray.recycle()
    }
}
