/*
 * Builds its view model through a factory from the navigation arguments and the men's squad
 * config, then fills the pager from the view model's tab list and the header from each match it
 * delivers. The pages are children of this fragment, which lets each tab reach this fragment's
 * view model. Analytics records the screen once per created view, at the first non-null match, and
 * records each tab the user selects. The header view follows the app bar's collapse as a fraction
 * from 0 to 1. The pager adapter lives only between onViewCreated and onDestroyView.
 */
package com.cylario.squad.matchcenter.flow

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.cylario.core.SquadType
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.squad.matchcenter.MatchCenterTab
import com.cylario.core.repositories.squad.matchcenter.MatchCenterTab.Type
import com.cylario.squad.R
import com.cylario.squad.matchcenter.events.MatchCenterEventsFragment
import com.cylario.squad.matchcenter.flow.models.ActiveMatchUi
import com.cylario.squad.matchcenter.highlights.MatchCenterHighlightsFragment
import com.cylario.squad.matchcenter.info.MatchCenterInfoFragment
import com.cylario.squad.matchcenter.lineups.MatchCenterLineupsFragment
import com.cylario.squad.matchcenter.news.MatchCenterNewsFragment
import com.cylario.squad.matchcenter.results.MatchCenterResultsFragment
import com.cylario.squad.matchcenter.standings.MatchCenterStandingsFragment
import com.cylario.squad.matchcenter.stats.MatchCenterStatFragment
import com.cylario.squad.matchcenter.video.MatchCenterVideoFragment
import com.galvimex.coreui.adapter.BaseFragmentStatePagerAdapter
import com.galvimex.coreui.fragments.BaseContentFragment
import com.galvimex.coreui.views.SemiCircleTabLayout
import com.galvimex.coreui.views.SimpleContentView
import com.google.android.material.appbar.AppBarLayout
import org.koin.android.ext.android.inject
import java.util.Locale
import kotlin.math.abs

/**
 * The match center: a collapsing match header over a pager with one page per tab of the
 * view model, opened on the tab the arguments ask for.
 */
class MatchCenterFragment : BaseContentFragment<ActiveMatchUi>() {

    /**
     * Injected lazily, so the config is read only when the factory runs, to find the competition
     * and the home team id.
     */
    private val configProvider: ConfigProvider by inject()

    /**
     * Parsed again from the arguments bundle on each access; requireArguments throws if the
     * fragment was created without arguments.
     */
    private val args
        get() = MatchCenterFragmentArgs.fromBundle(requireArguments()).matchcenterArgs

    /**
     * Narrows the base's view model; a ClassCastException follows if the base holds any other
     * type.
     */
    override val viewModel: MatchCenterViewModel
        get() = super.viewModel as MatchCenterViewModel

    /**
     * Looked up on each access through requireView, so it throws when called before onViewCreated
     * or after the view is destroyed.
     */
    private val matchView: MatchView
        get() = requireView().findViewById(R.id.matchView)

    private val viewPager: ViewPager
        get() = requireView().findViewById(R.id.viewPager)

    /**
     * Nullable so that callbacks arriving after onDestroyView find no adapter and do nothing,
     * through the safe calls on it.
     */
    private var pagerAdapter: TabsAdapter? = null

    override fun getLayoutId() = R.layout.common_header_back_fragment

    override fun createContentView(context: Context) =
        SimpleContentView(context, R.layout.match_center_fragment_content).apply {
            // The match refreshes itself; a pull would fight the collapsing header.
            contentRefreshLayout.isEnabled = false
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back icon pops this screen off the navigation stack.
        view.findViewById<View>(R.id.burgerIcon).setOnClickListener { findNavController().navigateUp() }

        // The child fragment manager makes each page a child of this fragment, which is how a page
        // finds this fragment's view model.
        pagerAdapter = TabsAdapter(childFragmentManager, requireContext())
        viewPager.adapter = pagerAdapter
        view.findViewById<SemiCircleTabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Sends the selected tab's type in lower case, e.g. LINEUPS becomes "lineups";
                // Locale.ROOT keeps the result the same whatever the device language; a position
                // outside the current tabs sends null.
                analytics.trackMatchCenterTab(pagerAdapter?.data?.getOrNull(position)?.type?.name?.toLowerCase(Locale.ROOT))
            }
        })

        // Each tabs emission replaces the adapter's pages; on a fresh start (no saved state) every
        // emission also selects the tab from the arguments.
        viewModel.tabs.observe(viewLifecycleOwner, Observer { tabs ->
            pagerAdapter?.data = tabs
            // The tab asked for in the arguments, only when the screen is first shown.
            if (savedInstanceState == null) {
                // A null initial tab, or one whose type is not in the list, leaves the pager on
                // its current page.
                selectTab(args.initialTab)
            }
        })

        // Local to this view, so the screen is tracked again each time the view is recreated, but
        // only once per view.
        var tracked = false
        viewModel.match.observe(viewLifecycleOwner, Observer { match ->
            if (!tracked && match != null) {
                tracked = true
                analytics.trackMatchCenter(args.matchCenterType, args.source, match)
            }
        })

        // Tapping the header's highlights area jumps to the highlights tab, if the list has one.
        matchView.highlightsContainerClickListener = { selectTab(Type.HIGHLIGHTS) }

        view.findViewById<AppBarLayout>(R.id.appbarLayout).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (appBarLayout.totalScrollRange > 0) {
                    // Fraction collapsed: with a range of 300 and an offset of -150 the header
                    // gets 0.5; the check above keeps a header that cannot scroll from dividing by
                    // zero.
                    matchView.transform(abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange)
                }
            })
    }

    private fun selectTab(type: Type?) {
        // -1 when there is no adapter, no data, or no tab of that type; the first matching tab
        // wins.
        val index = pagerAdapter?.data?.indexOfFirst { it.type == type } ?: -1
        if (index >= 0) {
            viewPager.currentItem = index
        }
    }

    override fun onDataChanged(data: ActiveMatchUi) {
        // Each new match from the base content flow redraws the header.
        matchView.match = data
    }

    override fun onDestroyView() {
        // Dropped with the view; a new adapter is built in the next onViewCreated.
        pagerAdapter = null
        super.onDestroyView()
    }

    /**
     * Scoped to this fragment, so the same instance survives configuration changes and the factory
     * runs only when none exists yet.
     */
    override fun createViewModel(): MatchCenterViewModel {
        val factory = object : ViewModelProvider.Factory {
            // The factory always returns a MatchCenterViewModel, whatever class is asked for; the
            // only request is for that class below.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The competition is null when no men's competition has the argument's id.
                val competition = configProvider.config.getCompetitions(SquadType.MEN)
                    .find { it.id == args.competitionId }
                return MatchCenterViewModel(
                    args.matchId,
                    competition,
                    configProvider.config.getHomeTeamId(SquadType.MEN)
                ) as T
            }
        }
        return ViewModelProviders.of(this, factory).get(MatchCenterViewModel::class.java)
    }

    /**
     * One page per tab; the standings page gets the match's competition.
     */
    private inner class TabsAdapter(fm: FragmentManager, private val context: Context) :
        BaseFragmentStatePagerAdapter<MatchCenterTab>(fm) {

        /**
         * Builds a fresh page for the tab type at this position; the when covers every type, and
         * only standings gets an argument, the view model's competition.
         */
        override fun getItem(position: Int): Fragment = when (data[position].type) {
            Type.LIVE_FEED -> MatchCenterEventsFragment.newInstance()
            Type.HIGHLIGHTS -> MatchCenterHighlightsFragment.newInstance()
            Type.LINEUPS -> MatchCenterLineupsFragment.newInstance()
            Type.STATISTICS -> MatchCenterStatFragment.newInstance()
            Type.MATCH_INFO -> MatchCenterInfoFragment.newInstance()
            Type.NEWS -> MatchCenterNewsFragment.newInstance()
            Type.VIDEOS -> MatchCenterVideoFragment.newInstance()
            Type.RESULTS -> MatchCenterResultsFragment.newInstance()
            Type.STANDINGS -> MatchCenterStandingsFragment.newInstance(viewModel.competition)
        }

        /**
         * Titles come from string resources, one per tab type, in the same order as the pages
         * above.
         */
        override fun getPageTitle(position: Int): CharSequence = context.getString(
            when (data[position].type) {
                Type.LIVE_FEED -> R.string.matchcenter_tab_live_feed
                Type.HIGHLIGHTS -> R.string.matchcenter_tab_highlights
                Type.LINEUPS -> R.string.matchcenter_tab_lineups
                Type.STATISTICS -> R.string.matchcenter_tab_statistics
                Type.MATCH_INFO -> R.string.matchcenter_tab_match_info
                Type.NEWS -> R.string.matchcenter_tab_news
                Type.VIDEOS -> R.string.matchcenter_tab_videos
                Type.RESULTS -> R.string.matchcenter_tab_results
                Type.STANDINGS -> R.string.matchcenter_tab_standings
            }
        )
    }
}
