/*
 * Hosts a vertical match layout and passes the match and the highlights click callback to a
 * MatchViewBindings built from that layout. The view keeps neither value itself: both properties
 * read from and write to the bindings object.
 */
package com.cylario.home.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.cylario.home.R
import com.cylario.squad.matchcenter.flow.MatchViewBindings
import com.cylario.squad.matchcenter.flow.models.MatchCenterMatchUi

class HomeMatchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

    /**
     * Runs before the init block, so the layout is already inflated and attached as this view's
     * children when the orientation is set.
     */
    private val bindings = MatchViewBindings(inflate())

    init {
        orientation = VERTICAL
    }

    /**
     * Reading returns whatever the bindings object currently holds, and writing goes straight to
     * it with no copy kept here.
     */
    var match: MatchCenterMatchUi?
        get() = bindings.match
        set(value) { bindings.match = value }

    var highlightsContainerClickListener: () -> Unit
        get() = bindings.highlightsClickListener
        set(value) { bindings.highlightsClickListener = value }

    /**
     * With this view as the root, View.inflate attaches the layout's views to this view and
     * returns this view rather than the layout's own root.
     */
    private fun inflate() = View.inflate(context, R.layout.home_match_view, this)
}
