/*
 * Base pager adapter holding a list of DATA; the page count follows the list, and pages refresh
 * only when an unequal list is assigned.
 */
package com.galvimex.coreui.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

abstract class BaseFragmentStatePagerAdapter<DATA>(fm: FragmentManager): FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var data: List<DATA> = emptyList()
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun getCount(): Int = data.size

    /**
     * POSITION_NONE makes the pager recreate every page on each notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
}
