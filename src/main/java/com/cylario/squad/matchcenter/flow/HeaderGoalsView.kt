/*
 * Builds one goal row by inflating `matchcenter_header_goals_view` into itself at construction, so
 * the home and away name and minute text views exist for `GoalsContainer` to fill.
 */
package com.cylario.squad.matchcenter.flow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.cylario.squad.R

class HeaderGoalsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.matchcenter_header_goals_view, this)
    }
}
