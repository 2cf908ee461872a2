/*
 * Pages through news categories from the base adapter's data, creating one media-sourced news list
 * per category and titling each tab with its name in the current language. fragmentsMap records
 * fragments as the pager creates them and drops them when it destroys them, so it tracks only live
 * pages.
 */
package com.cylario.media.news.flow

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.cylario.core.repositories.kentico.KenticoCategoryEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.media.news.list.NewsListFragment
import com.galvimex.coreui.adapter.BaseFragmentStatePagerAdapter

class NewsPagerAdapter(
    fm: FragmentManager,
    private val settingsRepository: SettingsRepository
) : BaseFragmentStatePagerAdapter<KenticoCategoryEntity>(fm) {

    /**
     * Keyed by position, it lets callers reach a live page's fragment; an entry is absent once
     * that page is destroyed.
     */
    val fragmentsMap = SparseArray<Fragment>()

    override fun getItem(position: Int): Fragment {
        return NewsListFragment.newInstance(
            data[position],
            NewsListFragment.TypeNews.FROM_MEDIA
        )
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragmentsMap.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        fragmentsMap.remove(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Null when the category has no localized strings.
        return data[position].localizedString?.getValue(
            settingsRepository.currentLanguage
        )
    }
}
