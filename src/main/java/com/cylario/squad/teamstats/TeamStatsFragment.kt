/*
 * Hosts the team statistics screen: a view pager with a tab strip, a burger button and a
 * competition spinner, all driven by TeamStatsViewModel. The tab list arrives through
 * onDataChanged and goes to the pager adapter, openTab moves the pager, and each competitionsInfo
 * emission rebuilds the spinner. A choice in the spinner goes back through selectCompetition,
 * while the spinner's tag holds back the selections the fragment makes itself.
 */
package com.cylario.squad.teamstats

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.cylario.squad.R
import com.cylario.squad.rankings.CompetitionUI
import com.galvimex.coreui.fragments.BaseContentFragment
import com.galvimex.coreui.utils.extensions.nonNullObserve
import com.galvimex.coreui.views.SemiCircleTabLayout
import com.galvimex.coreui.views.SimpleContentView

/**
 * The men's team statistics: a competition selector and one ranking page per [TeamStatsTab]. The
 * pages share this fragment's [TeamStatsViewModel].
 */
class TeamStatsFragment : BaseContentFragment<List<TeamStatsTab>>() {

    /**
     * Narrows the base view model to this screen's type; createViewModel below always builds a
     * TeamStatsViewModel.
     */
    override val viewModel get() = super.viewModel as TeamStatsViewModel

    /**
     * Created in onViewCreated; onDataChanged writes to it, so tab data must not be delivered
     * before the view exists.
     */
    private lateinit var pagerAdapter: TeamStatsPagerAdapter

    override fun getLayoutId() = R.layout.common_burger_fragment

    override fun createContentView(context: Context) =
        SimpleContentView(context, R.layout.fragment_team_stats).apply {
            contentRefreshLayout.isEnabled = false
        }

    /**
     * ViewModelProviders.of(this) scopes the model to this fragment, so it survives configuration
     * changes of the fragment.
     */
    override fun createViewModel() = ViewModelProviders.of(this)[TeamStatsViewModel::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
        // childFragmentManager nests the pages under this fragment rather than under its activity.
        pagerAdapter = TeamStatsPagerAdapter(childFragmentManager, requireContext())
        viewPager.adapter = pagerAdapter
        view.findViewById<SemiCircleTabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
        view.findViewById<View>(R.id.burgerIcon).setOnClickListener { viewModel.openDrawer() }
        // Passing false jumps straight to the requested tab without the scroll animation.
        viewModel.openTab.nonNullObserve(this) { viewPager.setCurrentItem(it, false) }
        initSpinner(view.findViewById(R.id.competitionsSelector))
    }

    override fun onDataChanged(data: List<TeamStatsTab>) {
        pagerAdapter.data = data
    }

    private fun initSpinner(selector: Spinner) {
        // Each emission rebuilds the adapter in the view model's order: the all-competitions entry
        // becomes the localized label, a single competition its entity name.
        viewModel.competitionsInfo.nonNullObserve(this) { info ->
            selector.adapter = ArrayAdapter(requireContext(), R.layout.view_spinner_item,
                info.competitions.map { competition ->
                    when (competition) {
                        is CompetitionUI.AllCompetitionsUI -> getString(R.string.squad_competition_all)
                        is CompetitionUI.SingleCompetitionUi -> competition.competitionEntity.name
                    }
                }).apply { setDropDownViewResource(R.layout.view_spinner_dropdown) }
            // the tag holds the position the view model already knows, so setting it is not
            // reported back as a choice
            selector.tag = info.selectedCompetition
            // setSelection makes the spinner report this position to its listener, which the tag
            // check below ignores.
            selector.setSelection(info.selectedCompetition)
            // With one entry or none there is nothing to choose, so the selector is hidden.
            selector.visibility = if (info.competitions.size <= 1) View.GONE else View.VISIBLE
        }
        selector.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only a position other than the one last published counts as a choice: with tag
                // 2, picking 0 calls selectCompetition(0), while the echo of setSelection(2) is
                // dropped.
                if (selector.tag != position) viewModel.selectCompetition(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
