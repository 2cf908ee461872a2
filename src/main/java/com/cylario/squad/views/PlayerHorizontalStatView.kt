/*
 * A RelativeLayout that shows a player stat as a title, a HorizontalStatView bar and a value
 * label. Only the title comes from XML. Each assignment to statValue updates the bar's progress
 * and the label, and the initial default is not pushed to the children.
 */
package com.cylario.squad.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.cylario.squad.R

class PlayerHorizontalStatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr) {

    var statValue = StatValue("", 0f)
        set(value) {
            field = value
            findViewById<HorizontalStatView>(R.id.progress).progress = value.progress
            findViewById<TextView>(R.id.value).text = value.valueLabel
        }

    init {
        inflate(context, R.layout.player_horizontal_stat_view, this)

        attrs?.run { handleAttrs(attrs) }
    }

    private fun handleAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.PlayerHorizontalStatView).apply {
            findViewById<TextView>(R.id.title).text = getString(R.styleable.PlayerHorizontalStatView_statTitle)

            recycle()
        }
    }
}
