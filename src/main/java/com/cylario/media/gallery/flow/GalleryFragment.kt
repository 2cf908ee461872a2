/*
 * Shows the photo gallery categories as tabs over a ViewPager. The base content fragment hands the
 * loaded category list to onDataChanged, which passes it to a pager adapter built with the child
 * fragment manager and the settings repository. The view model's live data chooses the open tab
 * and opens a GalleryDialogFragment for a gallery; tab changes and opened galleries are sent to
 * analytics.
 */
package com.cylario.media.gallery.flow

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.cylario.core.analytics.GallerySource
import com.cylario.core.repositories.kentico.KenticoCategoryEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.media.R
import com.cylario.media.gallery.details.GalleryDialogFragment
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.fragments.BaseContentFragment
import com.galvimex.coreui.utils.extensions.nonNullObserve
import com.galvimex.coreui.views.SimpleContentView
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject

/**
 * The photo gallery section: one tab per gallery category. A gallery of a deep link opens in the
 * photo viewer.
 */
class GalleryFragment : BaseContentFragment<List<KenticoCategoryEntity>>() {

    public override val viewModel: GalleryViewModel
        get() = super.viewModel as GalleryViewModel

    private val settingsRepository: SettingsRepository by inject()

    /**
     * Lazy and held by the fragment, so one adapter is created per fragment instance and reused if
     * the view is rebuilt; its pages live in the child fragment manager.
     */
    private val pagerAdapter by lazy { GalleryPagerAdapter(childFragmentManager, settingsRepository) }

    override fun getLayoutId(): Int = R.layout.common_burger_fragment

    override fun createViewModel(): GalleryViewModel = ViewModelProviders.of(this)[GalleryViewModel::class.java]

    override fun createContentView(context: Context): IContentView =
        SimpleContentView(context, R.layout.gallery_fragment_content).apply {
            // Pull to refresh is turned off for this screen.
            contentRefreshLayout.isEnabled = false
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.burgerIcon).setOnClickListener { viewModel.openDrawer() }
        val pager = view.findViewById<ViewPager>(R.id.pager)
        pager.adapter = pagerAdapter
        view.findViewById<TabLayout>(R.id.tabs).setupWithViewPager(pager)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The tab title is sent as text, or null when the adapter gives no title for that
                // position.
                analytics.trackPhotoGalleryTab(pagerAdapter.getPageTitle(position)?.toString())
            }
        })
        viewModel.openTab.nonNullObserve(this) { pager.currentItem = it }
        viewModel.openDialog.nonNullObserve(this) { gallery ->
            analytics.trackGalleryDetails(GallerySource.NOTIFICATION, gallery)
            // A gallery from the view model opens at photo index 0 and is tracked with source
            // NOTIFICATION.
            GalleryDialogFragment.newInstance(gallery, 0)
                .show(childFragmentManager.beginTransaction(), GalleryDialogFragment.TAG)
        }
    }

    override fun onDataChanged(data: List<KenticoCategoryEntity>) {
        // Replacing the adapter's list sets the tabs, one per category in list order.
        pagerAdapter.data = data
    }
}
