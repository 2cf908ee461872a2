package com.cylario.media.news.details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.media.news.details.item.NewsItemFragment
import com.galvimex.coreui.adapter.BaseFragmentStatePagerAdapter

/**
 * The article pages of the details pager; each page knows the article after it.
 */
class NewsItemsPagerAdapter(fm: FragmentManager) : BaseFragmentStatePagerAdapter<NewsEntity>(fm) {

    override fun getItem(position: Int): Fragment =
        NewsItemFragment.newInstance(data[position], data.getOrNull(position + 1))
}
