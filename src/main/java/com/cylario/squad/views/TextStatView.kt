/*
 * A vertical view with an optional title above a value text. XML attributes set the title and the
 * text sizes, and the value setter writes straight into the valueTitle child.
 */
package com.cylario.squad.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cylario.squad.R
import com.galvimex.coreui.utils.extensions.spToPx

class TextStatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The empty default is not written to the child, and the layout's text stays until the first
     * assignment.
     */
    var value: String = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.valueTitle).text = value
        }

    init {
        orientation = LinearLayout.VERTICAL

        inflate(context, R.layout.text_stat_view, this)
        attrs?.let { handleAttrs(it) }
    }

    private fun handleAttrs(attrs: AttributeSet) {
        with(context.obtainStyledAttributes(attrs, R.styleable.TextStatView)) {
            // The finally block recycles the TypedArray even if a lookup or a conversion throws.
            try {
                getString(R.styleable.TextStatView_statTitle).apply {
                    findViewById<TextView>(R.id.title).text = this
                    // A missing or empty statTitle collapses the title, so null from getString
                    // gives GONE.
                    findViewById<TextView>(R.id.title).visibility = if (this.isNullOrEmpty()) View.GONE else View.VISIBLE
                }

                // Both sizes are read in pixels, with sp defaults converted, of 12sp for the title
                // and 25sp for the value.
                getDimension(R.styleable.TextStatView_statTitleTextSize, 12f.spToPx()).apply {
                    findViewById<TextView>(R.id.title).setTextSize(TypedValue.COMPLEX_UNIT_PX, this)
                }

                getDimension(R.styleable.TextStatView_statValueTextSize, 25f.spToPx()).apply {
                    findViewById<TextView>(R.id.valueTitle).setTextSize(TypedValue.COMPLEX_UNIT_PX, this)
                }
            } finally {
                recycle()
            }
        }
    }
}
