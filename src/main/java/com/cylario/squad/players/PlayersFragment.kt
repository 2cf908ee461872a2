/*
 * Shows a squad's players as swipeable tabs, one per position group. The view model is built with
 * the squad type read from this fragment's navigation arguments. When it publishes the tab list,
 * the ViewPager gets an adapter that creates one PlayersListFragment per tab, and each page
 * selection is reported to analytics. The tab layout is bound to the same pager, and the burger
 * icon forwards clicks to the view model to open the drawer. List data from the base state is not
 * drawn here, because onDataChanged does nothing.
 */
package com.cylario.squad.players

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.cylario.squad.R
import com.cylario.squad.players.SquadPositionsTab.*
import com.cylario.squad.players.list.PlayersListFragment
import com.cylario.squad.players.list.models.PlayerItemUI
import com.galvimex.coreui.fragments.BaseContentFragment
import com.galvimex.coreui.utils.extensions.nonNullObserve
import com.galvimex.coreui.views.SemiCircleTabLayout
import com.galvimex.coreui.views.SimpleContentView

internal class PlayersFragment : BaseContentFragment<List<PlayerItemUI>>() {
    /**
     * The cast holds only because createViewModel always builds a PlayersViewModel.
     */
    override val viewModel get() = super.viewModel as PlayersViewModel

    /**
     * This is re-read from the arguments on every access, so the fragment must have arguments or
     * the !! throws; an absent key yields MEN.
     */
    val squadType get() = arguments.let { PlayersFragmentArgs.fromBundle(it!!).squadType }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each emission of playerTabs, which PlayersViewModel sets once in its init.
        viewModel.playerTabs.nonNullObserve(this) { tabs ->
            requireView().findViewById<ViewPager>(R.id.viewPager).apply {
                // The child fragment manager nests the page fragments in this fragment's
                // lifecycle.
                adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
                    // For example, with the view model's tab order, position 1 is GOALKEEPERS, so
                    // the page lists only GOALKEEPER players of this squad.
                    override fun getItem(position: Int) =
                        PlayersListFragment.newInstance(tabs[position].positions, squadType)

                    override fun getCount() = tabs.size

                    override fun getPageTitle(position: Int) = getString(tabs[position].title)
                }
            }

            // Each tab is mapped to the analytics tab constant of the same name.
            requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // track page
                    when(tabs[position]){
                        ALL -> analytics.trackPlayersTab(com.cylario.core.analytics.PlayersTab.ALL)
                        GOALKEEPERS -> analytics.trackPlayersTab(com.cylario.core.analytics.PlayersTab.GOALKEEPERS)
                        MIDFIELDERS -> analytics.trackPlayersTab(com.cylario.core.analytics.PlayersTab.MIDFIELDERS)
                        FORWARDS -> analytics.trackPlayersTab(com.cylario.core.analytics.PlayersTab.FORWARDS)
                        DEFENDERS -> analytics.trackPlayersTab(com.cylario.core.analytics.PlayersTab.DEFENDERS)
                        else -> { }
                    }
                }
            })

        }

        // The tab titles come from the adapter's getPageTitle.
        requireView()
            .findViewById<SemiCircleTabLayout>(R.id.tabLayout)
            .setupWithViewPager(requireView().findViewById(R.id.viewPager))

        view.findViewById<View>(R.id.burgerIcon).setOnClickListener { viewModel.drawerClick() }
    }

    /**
     * The factory ignores modelClass and always constructs a PlayersViewModel for this squadType;
     * the provider keeps one instance per fragment.
     */
    override fun createViewModel() =
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                PlayersViewModel(squadType) as T
        }).get(PlayersViewModel::class.java)

    override fun onDataChanged(data: List<PlayerItemUI>) { }

    override fun createContentView(context: Context) =
        SimpleContentView(context, R.layout.players_fragment)

    override fun getLayoutId() = R.layout.common_burger_fragment
}
