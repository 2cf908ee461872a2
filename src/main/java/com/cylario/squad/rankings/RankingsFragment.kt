/*
 * Shows a squad's rankings screen: a ViewPager of calendar and standings tabs plus a competition
 * Spinner, both rebuilt whenever RankingsViewModel's LiveData emits. The view model is built in
 * onAttach from navigation arguments, so it exists before onViewCreated wires the spinner, pager
 * and tab strip. Spinner picks are forwarded to viewModel.selectCompetition. Page changes and
 * tab-list updates both end in onTabSelected, which sends an analytics event only when the tab or
 * filter name differs from the pair last sent, kept in currentTab and currentFilter.
 */
package com.cylario.squad.rankings

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.cylario.core.SquadType
import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.drawermenu.MenuType
import com.cylario.squad.R
import com.cylario.squad.rankings.calendar.CalendarListFragment
import com.cylario.squad.rankings.standings.StandingsFragment
import com.galvimex.coreui.fragments.BaseFragment
import com.galvimex.coreui.utils.extensions.nonNullObserve
import android.widget.Spinner
import com.google.android.material.tabs.TabLayout
import org.koin.core.KoinComponent
import org.koin.core.inject

class RankingsFragment : BaseFragment(), KoinComponent {

    private val configProvider: ConfigProvider by inject()
    private lateinit var viewModel: RankingsViewModel

    /**
     * Parsed from the arguments bundle on every read, so the fragment must carry arguments before
     * any of the lazy fields below are first touched.
     */
    private val args: RankingsFragmentArgs
        get() = RankingsFragmentArgs.fromBundle(arguments!!)
    /**
     * Lazy, so the squad type is read from the arguments once and reused by the factory, the
     * home-team lookup and the standings pages.
     */
    internal val squadType: SquadType by lazy { args.squadType }
    private val initialTab: MenuType by lazy { args.tabId }
    /**
     * Not cached: every read asks the current config for the home team of this squad type.
     */
    internal val teamId: String
        get() = configProvider.config.getHomeTeamId(squadType)
    private val initialCompetition: CompetitionEntity?
        get() = args.competition
    override fun getLayoutId(): Int = R.layout.fragment_rankings

    private val tabLayout get() = requireView().findViewById<TabLayout>(R.id.tabLayout)
    private val viewPager get() = requireView().findViewById<ViewPager>(R.id.viewPager)
    private val competitionsSelector get() = requireView().findViewById<Spinner>(R.id.competitionsSelector)

    private var currentTab: String? = null
    private var currentFilter: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // ViewModelProviders.of returns the existing instance for this fragment if there is one,
        // so the factory, and its argument reads, run only when no view model exists yet.
        viewModel = ViewModelProviders.of(this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        // The factory ignores modelClass and always builds a RankingsViewModel,
                        // cast to the requested type.
                        return RankingsViewModel(squadType, initialTab, initialCompetition, teamId) as T
                    }
                })[RankingsViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initSpinner()
        initViewPager()

        // Tab titles come from the adapter's getPageTitle, so the strip follows each adapter swap.
        tabLayout.setupWithViewPager(viewPager)

        view.findViewById<View>(R.id.burgerIcon).setOnClickListener { viewModel.openDrawer() }

        // Jumps without animation; the page change still reaches pageListener and so
        // onTabSelected.
        viewModel.openTab.nonNullObserve(this) {
            viewPager.setCurrentItem(it, false)
        }
    }

    private fun initViewPager() {
        viewModel.tabs.nonNullObserve(this) { tabs ->
            tabLayout.visibility = if (tabs.size < 2) View.GONE else View.VISIBLE
            // Kept so the fresh adapter reopens the same page index instead of the first page.
            val prevTab = viewPager.currentItem
            viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment = when (tabs[position].type) {
                    RankingsTab.Type.CALENDAR_AND_RESULTS ->
                        CalendarListFragment.newInstance()
                    RankingsTab.Type.STANDINGS ->
                        StandingsFragment.newInstance(teamId, tabs[position].competitionEntities, squadType)
                }

                override fun getCount(): Int = tabs.size

                override fun getPageTitle(position: Int): CharSequence = when (tabs[position].type) {
                    RankingsTab.Type.CALENDAR_AND_RESULTS -> getString(R.string.squad_tab_fixtures_and_results)
                    RankingsTab.Type.STANDINGS -> getString(R.string.squad_tab_standings)
                }
            }
            // Removing before adding keeps exactly one registration, however many times tabs
            // emits.
            viewPager.removeOnPageChangeListener(pageListener)
            viewPager.addOnPageChangeListener(pageListener)
            viewPager.setCurrentItem(prevTab, false)
            // Called directly because setCurrentItem to an unchanged index may not fire
            // onPageSelected; the deduplication below stops a double event when it does fire.
            onTabSelected(viewPager.currentItem)
        }
    }

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            onTabSelected(position)
        }
    }

    private fun onTabSelected(tabPosition: Int) {
        val tabs = viewModel.tabs.value ?: return
        // Returns quietly when tabs have not arrived or the index is past the end of a shrunken
        // list.
        val tab = tabs.getOrNull(tabPosition) ?: return
        val selectedInfo = viewModel.competitionsInfo.value
        // Null when no competitions info exists yet or the stored index is out of range.
        val selectedCompetition = selectedInfo?.competitions?.getOrNull(selectedInfo.selectedCompetition)
        val tabAnalytics = when (tab.type) {
            RankingsTab.Type.STANDINGS -> "standings"
            RankingsTab.Type.CALENDAR_AND_RESULTS -> "calendar"
        }
        // The else branch covers a null selection, which is sent as a null filter.
        val competitionFilter = when (selectedCompetition) {
            is CompetitionUI.AllCompetitionsUI -> getString(R.string.squad_competition_all)
            is CompetitionUI.SingleCompetitionUi -> selectedCompetition.competitionEntity.name
            else -> null
        }
        // Example: standings with filter "All" after standings with "All" sends nothing; switching
        // to calendar sends ("calendar", "All") once.
        if (tabAnalytics != currentTab || competitionFilter != currentFilter) {
            analytics.trackCalendarAndStandings(tabAnalytics, competitionFilter)
            currentTab = tabAnalytics
            currentFilter = competitionFilter
        }
    }

    private fun initSpinner() {
        viewModel.competitionsInfo.nonNullObserve(this) {
            competitionsSelector.adapter =
                    ArrayAdapter<String>(requireContext(), R.layout.view_spinner_item,
                            it.competitions.map { competition ->
                                when (competition) {
                                    is CompetitionUI.AllCompetitionsUI -> getString(R.string.squad_competition_all)
                                    is CompetitionUI.SingleCompetitionUi -> competition.competitionEntity.name
                                }
                            }).apply {
                        setDropDownViewResource(R.layout.view_spinner_dropdown)
                    }

            // The tag holds the position already known to the view model
            competitionsSelector.tag = it.selectedCompetition
            competitionsSelector.setSelection(it.selectedCompetition)
            // Zero or one competition hides the selector, since there is nothing to choose.
            competitionsSelector.visibility = if (it.competitions.size <= 1) View.GONE else View.VISIBLE
        }
        competitionsSelector.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            // Ignores the selection event fired when the listener is first attached
            var firstLaunch = true

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
                // Positions equal to the tag are the view model's own selection echoed back by
                // setSelection, so forwarding them would re-select the same competition.
                if (!firstLaunch &&
                        competitionsSelector.tag != position) {
                    viewModel.selectCompetition(position)
                }
                // Cleared after the first callback whatever the position, so later user picks are
                // forwarded.
                firstLaunch = false
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    companion object {

        /**
         * Creates the fragment with no arguments bundle; callers must set arguments before it
         * attaches, because args reads them with a non-null assertion.
         */
        fun newInstance() = RankingsFragment()
    }
}
