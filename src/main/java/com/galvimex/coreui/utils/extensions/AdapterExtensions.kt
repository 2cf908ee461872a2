/*
 * Reuses the pager's adapter if it already has type ADAPTER, otherwise builds one, then fills it
 * with data.
 */
package com.galvimex.coreui.utils.extensions

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

inline fun <reified ADAPTER : PagerAdapter> ViewPager.setData(
    adapterDelegate: () -> ADAPTER,
    dataDelegate: (adapter: ADAPTER) -> Unit
) {
    val adapter = this.adapter as? ADAPTER ?: adapterDelegate()
    dataDelegate(adapter)
    // Only a newly built adapter is assigned, and only after its data has been set.
    if (this.adapter != adapter) {
        this.adapter = adapter
    }
}
