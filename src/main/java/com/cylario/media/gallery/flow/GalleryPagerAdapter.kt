/*
 * Builds one gallery list page for each category held in the base adapter's data, and titles each
 * page with that category's text in the current language. Each page the pager instantiates is
 * recorded in fragmentsMap under its position and removed again when the page is destroyed, so the
 * map follows the pages the pager currently keeps.
 */
package com.cylario.media.gallery.flow

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.core.repositories.kentico.KenticoCategoryEntity
import com.cylario.media.gallery.list.GalleryListFragment
import com.galvimex.coreui.adapter.BaseFragmentStatePagerAdapter

class GalleryPagerAdapter(
    fm: FragmentManager,
    private val settingsRepository: SettingsRepository
) : BaseFragmentStatePagerAdapter<KenticoCategoryEntity>(fm) {

    /**
     * Keyed by page position, so callers can reach a live page fragment by its index.
     */
    val fragmentsMap = SparseArray<Fragment>()

    override fun getItem(position: Int): Fragment = GalleryListFragment.newInstance(
        data[position]
    )

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)
        // The base call may hand back an existing fragment, so the map is refreshed on every
        // instantiation.
        fragmentsMap.put(position, fragment as Fragment)
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The title is null when the category has no localized strings, and the language is read
        // on each call.
        return data[position].localizedString?.getValue(settingsRepository.currentLanguage)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        fragmentsMap.remove(position)
    }
}
