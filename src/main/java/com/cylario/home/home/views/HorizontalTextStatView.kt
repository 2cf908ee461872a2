/*
 * Shows a label and a value side by side from an inflated layout. The label text and both text
 * sizes come only from XML attributes at construction, and the value is set afterwards through the
 * value property.
 */
package com.cylario.home.home.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.cylario.home.R
import com.galvimex.coreui.utils.extensions.spToPx

class HorizontalTextStatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RelativeLayout(context, attrs, defStyle) {

    /**
     * Each assignment writes straight to the value TextView. The initial "" is not sent through
     * the setter.
     */
    var value: String = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.valueTitle).text = value
        }

    init {
        View.inflate(context, R.layout.horizontal_text_stat_view, this)
        // With no attributes, the label keeps the layout's defaults and no text sizes are applied.
        attrs?.let { handleAttrs(it) }
    }

    private fun handleAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.HorizontalTextStatView).apply {
            try {
                val title = getString(R.styleable.HorizontalTextStatView_statTitle)
                title.apply {
                    findViewById<TextView>(R.id.title).text = this
                    // The label is hidden when the attribute is missing or empty, so a value-only
                    // row takes no label space.
                    findViewById<TextView>(R.id.title).isVisible = !title.isNullOrEmpty()
                }
                // Defaults are 12sp for the label and 14sp for the value, converted to pixels and
                // then applied as pixel sizes.
                findViewById<TextView>(R.id.title).setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.styleable.HorizontalTextStatView_statTitleTextSize, 12f.spToPx()))
                findViewById<TextView>(R.id.valueTitle).setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.styleable.HorizontalTextStatView_statValueTextSize, 14f.spToPx()))
            } finally {
                // The finally block releases the typed array even if reading an attribute throws.
                recycle()
            }
        }
    }
}
