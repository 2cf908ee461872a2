/*
 * A paged match box for the home screen: a ViewPager of match cards with a dot indicator, inside a
 * container that switches between loader, content and error. Setting items feeds the adapter and
 * picks the container state, and currentPosition selects a page once data exists. User actions
 * flow out through three callback properties: card click, page change, and refresh from the error
 * view. Each card picks one of three layouts by match status, and its team-name text size is
 * overridden after binding.
 */
package com.cylario.home.home.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cylario.core.repositories.home.ContentState
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.home.home.models.HomeMatchBoxUi
import com.cylario.home.R
import com.cylario.squad.databinding.MatchLastResultListItemBinding
import com.cylario.squad.databinding.MatchLiveListItemBinding
import com.cylario.squad.databinding.MatchNextListItemBinding
import com.cylario.squad.rankings.calendar.models.RankingsMatchUI
import com.galvimex.components.adapter.pager.BaseViewPagerBindingAdapter
import com.galvimex.coreui.utils.extensions.toPx
import com.galvimex.coreui.viewmodel.ResourceErrorMessage
import com.galvimex.components.views2.base.container.ContainerView
import com.galvimex.coreui.views.ScrolledErrorView
import com.viewpagerindicator.CirclePageIndicator

class HomeMatchBoxView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * TextView.textSize takes scaled pixels, so every card's team names end up at 14sp.
     */
    private val teamNameTextSize = 14f

    private val adapter = object : BaseViewPagerBindingAdapter<RankingsMatchUI>() {
        override fun getHasInnerClickListener() = true

        // Forces the pager to recreate its pages whenever the data changes
        override fun getItemPosition(`object`: Any) = PagerAdapter.POSITION_NONE

        // Pre-match is checked before live. Any match that is neither is shown as a
        // finished-result card.
        override fun getLayoutId(position: Int): Int {
            val item = getItem(position)
            return if (item.isPreMatch) {
                R.layout.match_next_list_item
            } else if (item.isLive) {
                R.layout.match_live_list_item
            } else {
                R.layout.match_last_result_list_item
            }
        }

        // Re-derives the layout id from the item to choose which binding class to cast to. Only
        // the live card also hides its match-centre button.
        override fun bindItem(bindings: ViewDataBinding, position: Int) {
            super.bindItem(bindings, position)
            when (getLayoutId(position)) {
                R.layout.match_next_list_item -> {
                    val b = bindings as MatchNextListItemBinding
                    b.homeTeamName.textSize = teamNameTextSize
                    b.awayTeamName.textSize = teamNameTextSize
                }
                R.layout.match_last_result_list_item -> {
                    val b = bindings as MatchLastResultListItemBinding
                    b.homeTeamName.textSize = teamNameTextSize
                    b.awayTeamName.textSize = teamNameTextSize
                }
                R.layout.match_live_list_item -> {
                    val b = bindings as MatchLiveListItemBinding
                    b.matchCenterButton.visibility = View.GONE
                    b.homeTeamName.textSize = teamNameTextSize
                    b.awayTeamName.textSize = teamNameTextSize
                }
            }
        }
    }

    var items: HomeMatchBoxUi? = null
        set(value) {
            field = value
            if (value != null) {
                // The list is assigned only while the adapter has no data. Later values still
                // update the page and container state, but the pages stay as they are.
                if (adapter.data.isNullOrEmpty()) {
                    adapter.data = value.matches
                }
                // Re-applies a position stored before data arrived, so the pager lands on it once
                // pages exist.
                if (currentPosition != null) {
                    findViewById<ViewPager>(R.id.viewPager).currentItem = requireNotNull(currentPosition)
                }
                when (value.item.contentState) {
                    ContentState.LOADING -> {
                        // The loader appears only when there is nothing to show yet. A reload with
                        // matches already present leaves the current view in place.
                        if (value.matches.isNullOrEmpty()) {
                            findViewById<ContainerView>(R.id.container).showLoader()
                        }
                    }
                    ContentState.CONTENT -> findViewById<ContainerView>(R.id.container).showContent()
                    ContentState.ERROR -> findViewById<ContainerView>(R.id.container).showError()
                    else -> {
                    }
                }
            }
        }

    var currentPosition: Int? = null
        set(value) {
            field = value
            // Before the adapter has data, the value is only stored, and the items setter applies
            // it later.
            if (!adapter.data.isNullOrEmpty() && field != null) {
                findViewById<ViewPager>(R.id.viewPager).currentItem = requireNotNull(field)
            }
        }

    /**
     * All three callbacks default to no-ops. They are read at event time, so replacing them after
     * init takes effect.
     */
    var itemClickListener: ((MatchItem) -> Unit) = {}

    var refreshListener: (() -> Unit) = {}

    var pageChangeListener: ((position: Int) -> Unit) = {}

    init {
        inflate(context, R.layout.home_matchbox_view, this)

        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = adapter
        viewPager.pageMargin = 10.toPx()
        viewPager.pageMargin = 10.toPx()
        findViewById<CirclePageIndicator>(R.id.circlePagerIndicator).setViewPager(viewPager)

        // A card click reports the MatchItem inside that card's RankingsMatchUI.
        adapter.setItemClickListener { view -> itemClickListener.invoke(view.item.match.matchItem) }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pageChangeListener.invoke(position)
            }
        })
        // The retry action in the error view goes out through refreshListener, and the error view
        // shows the common no-data message.
        findViewById<ScrolledErrorView>(R.id.errorView).setRefreshListener { refreshListener.invoke() }
        findViewById<ScrolledErrorView>(R.id.errorView).setErrorMessage(ResourceErrorMessage(R.string.common_no_data))
    }
}
