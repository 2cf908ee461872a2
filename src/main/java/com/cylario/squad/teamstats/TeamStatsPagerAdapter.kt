/*
 * Pages through the TeamStatsTab values held by the base adapter, building one list fragment per
 * tab and labelling each page from that tab's title resource.
 */
package com.cylario.squad.teamstats

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cylario.squad.teamstats.list.TeamStatsListFragment
import com.galvimex.coreui.adapter.BaseFragmentStatePagerAdapter

class TeamStatsPagerAdapter(fm: FragmentManager, val context: Context) :
        BaseFragmentStatePagerAdapter<TeamStatsTab>(fm) {

    override fun getItem(position: Int): Fragment =
            TeamStatsListFragment.newInstance(data[position])

    /**
     * The stored context is needed here because each tab holds only a string resource id, not the
     * text.
     */
    override fun getPageTitle(position: Int): CharSequence = context.getString(data[position].title)
}
