/*
 * Shows a standings table in a RecyclerView under a header, inside a ContainerView that switches
 * between a loader, an error and the content. Assigning standings resubmits the rows, rebuilds the
 * header from the first row's round, and chooses the container state. The view takes every touch,
 * so its children never receive touch events.
 */
package com.cylario.home.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylario.core.repositories.home.ContentState
import com.cylario.home.R
import com.cylario.home.home.models.HomeStandingsUi
import com.cylario.squad.rankings.standings.cells.StandingsCell
import com.cylario.squad.rankings.standings.models.StandingHeaderUI
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.views2.base.container.ContainerView
import com.galvimex.kotlin.extensions.getColorInt

class HomeStandingsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    /**
     * The initial null is stored directly without calling the setter, so the adapter declared
     * below need not exist yet.
     */
    var standings: HomeStandingsUi? = null
        set(value) {
            field = value
            adapter.submitList(value?.standings?.map { StandingsCell(it) })
            // The round id comes from the first standing only, for example "" when the list is
            // null or empty. The other header fields are fixed empty or false values.
            findViewById<StandingsHeaderView>(R.id.header).item = StandingHeaderUI("", value?.standings?.firstOrNull()?.roundId ?: "", "", false)
            // A null contentState leaves the container in whatever state it was already in.
            when (value?.contentState) {
                ContentState.LOADING -> findViewById<ContainerView>(R.id.container).showLoader()
                ContentState.ERROR -> findViewById<ContainerView>(R.id.container).showError()
                ContentState.CONTENT -> findViewById<ContainerView>(R.id.container).showContent()
                else -> Unit
            }
        }

    private val adapter = CompositeAdapter(true)

    init {
        View.inflate(context, R.layout.home_standings_view, this)
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(context)

        // Only the header's root background is changed, to the app's white colour.
        findViewById<StandingsHeaderView>(R.id.header).bindings.root.apply {
            setBackgroundColor(context.getColorInt(R.color.app_white))
        }
    }

    /**
     * Returning true for every event sends all touches to this view, so the list cannot be
     * scrolled or tapped.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?) = true
}
