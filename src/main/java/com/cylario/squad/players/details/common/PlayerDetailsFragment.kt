/*
 * Shows a player's details screen: a collapsing header bound to the PlayerHeaderDetailsUI that the
 * base class passes to onDataChanged, above a ViewPager whose tabs depend on the squad type. The
 * player id and squad type come from the arguments bundle and are passed to the view model built
 * in createViewModel. Each emission of the view model's player LiveData installs a new pager
 * adapter, jersey click handler and analytics page listener, removing the previous listener first.
 * The data binding is set in onViewCreated and nulled in onDestroyView. The app bar offset drives
 * a logo fade, and window insets pad the toolbar, tabs and header.
 */
package com.cylario.squad.players.details.common

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.cylario.core.SquadType
import com.cylario.core.analytics.PlayerDetailsTab
import com.cylario.squad.R
import com.cylario.squad.databinding.PlayerDetailsFragmentContentBinding
import com.cylario.squad.players.details.biography.PlayerBiographyFragment
import com.cylario.squad.players.details.common.models.PlayerHeaderDetailsUI
import com.cylario.squad.players.details.stats.PlayerStatFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.galvimex.coreui.fragments.BaseContentFragment
import com.galvimex.coreui.fragments.FakeFragment
import com.galvimex.coreui.utils.ImageType
import com.galvimex.coreui.utils.getImageUrl
import com.galvimex.coreui.utils.extensions.doOnApplyWindowInsets
import com.galvimex.coreui.utils.loadImageWithPlaceholder
import com.galvimex.coreui.views.SemiCircleTabLayout
import com.galvimex.coreui.views.SimpleContentView
import kotlin.math.abs

class PlayerDetailsFragment : BaseContentFragment<PlayerHeaderDetailsUI>() {

    /**
     * Layout used by the base class; the player-specific content is inflated separately by
     * createContentView.
     */
    private val layoutId: Int = R.layout.common_header_back_fragment

    override fun getLayoutId() = layoutId

    /**
     * Parsed from the arguments on every access; fromBundle throws IllegalArgumentException when
     * playerId is missing or null.
     */
    private val playerId: String
        get() {
            return PlayerDetailsFragmentArgs.fromBundle(requireArguments()).playerId
        }

    /**
     * Also parsed per access; falls back to SquadType.MEN when the bundle has no squadType entry.
     */
    internal val squadType: SquadType
        get() {
            return PlayerDetailsFragmentArgs.fromBundle(requireArguments()).squadType
        }

    /**
     * Assigned in onViewCreated and cleared in onDestroyView, so the fragment does not keep the
     * destroyed view hierarchy.
     */
    private var bindings: PlayerDetailsFragmentContentBinding? = null

    /**
     * Kept so a later player emission can detach the old listener before attaching a new one.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    // Whether the toolbar logo is shown (app bar fully collapsed)
    private var isLogoVisible: Boolean = false

    /**
     * Relies on createViewModel returning a PlayerDetailsViewModel; any other type would throw
     * ClassCastException here.
     */
    override val viewModel: PlayerDetailsViewModel
        get() = super.viewModel as PlayerDetailsViewModel

    override fun createContentView(context: Context): SimpleContentView {
        return SimpleContentView(requireContext(), R.layout.player_details_fragment_content)
    }

    /**
     * Uses requireView, so it must only run while the view exists; a null placeholder falls back
     * to 0.
     */
    override fun onDataChanged(data: PlayerHeaderDetailsUI) {
        bindings?.playerDetailsHeader = data

        requireView().findViewById<ImageView>(R.id.playerImage).loadImageWithPlaceholder(
            data?.image.getImageUrl(ImageType.PLAYER_BIG),
            data?.placeholder ?: 0
        )

        // Names are centered only when isShirtExist is exactly false; true or a null header gives
        // start alignment.
        val newGravity = if (data?.isShirtExist == false) {
            Gravity.CENTER_HORIZONTAL
        } else {
            Gravity.START
        }

        requireView().findViewById<TextView>(R.id.secondName).gravity =
            newGravity

        requireView().findViewById<TextView>(R.id.firstName).gravity =
            newGravity
    }

    /**
     * Pager positions index into this list: for MEN position 0 is statistics and 1 is biography,
     * for other squads position 0 is biography. SOCIAL_TAB never appears in either list.
     */
    private val tabs: List<Int>
        get() {
            return if (squadType == SquadType.MEN) {
                listOf(STAT_TAB, BIOGRAPHY_TAB)
            } else {
                listOf(BIOGRAPHY_TAB)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.burgerIcon).setOnClickListener {
            findNavController().navigateUp()
        }

        val logo = view.findViewById<View>(R.id.logo)
        // Starts hidden to match isLogoVisible being false; the offset listener fades it in.
        logo.alpha = 0f

        // Each emission replaces the adapter with one capturing the latest entity, so the
        // biography page gets the current playerId.
        viewModel.player.observe(
            viewLifecycleOwner,
            Observer { entity ->
                requireView().findViewById<ViewPager>(R.id.viewPager).adapter =
                    object : FragmentStatePagerAdapter(
                        childFragmentManager,
                        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
                    ) {
                        override fun getItem(position: Int): Fragment {
                            return when (tabs[position]) {
                                STAT_TAB -> PlayerStatFragment.newInstance()
                                BIOGRAPHY_TAB -> PlayerBiographyFragment.newInstance(
                                    entity.playerId,
                                    squadType
                                )
                                // Social and unknown tab codes both get a FakeFragment page.
                                SOCIAL_TAB -> {
                                    FakeFragment.newInstance("")
                                }
                                else -> {
                                    FakeFragment.newInstance("")
                                }
                            }
                        }

                        // Two pages for MEN, one otherwise.
                        override fun getCount(): Int {
                            return tabs.size
                        }

                        // These titles are what the tab layout shows once linked to the pager
                        // below.
                        override fun getPageTitle(position: Int): CharSequence? {
                            return when (tabs[position]) {
                                STAT_TAB -> getString(R.string.squad_details_tab_statistics)
                                BIOGRAPHY_TAB -> getString(R.string.squad_details_tab_biography)
                                SOCIAL_TAB -> getString(R.string.squad_details_tab_social)
                                else -> ""
                            }
                        }
                    }

                // Reassigned on every emission, replacing the previous click listener.
                requireView().findViewById<TextView>(R.id.buyJerseyButton)
                    .setOnClickListener {
                        viewModel.onJerseyButtonClick()
                    }

                val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
                // Without this removal each emission would stack another listener and report the
                // same tab selection several times.
                pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
                viewPager.addOnPageChangeListener(
                    object : ViewPager.SimpleOnPageChangeListener() {
                        // Maps the selected position back through tabs; a null systemName is sent
                        // as an empty string, and other tab codes send nothing.
                        override fun onPageSelected(position: Int) {
                            when (tabs[position]) {
                                STAT_TAB -> {
                                    analytics.trackPlayerDetails(
                                        PlayerDetailsTab.STATISTICS,
                                        entity.systemName ?: ""
                                    )
                                }
                                BIOGRAPHY_TAB -> {
                                    analytics.trackPlayerDetails(
                                        PlayerDetailsTab.BIOGRAPHY,
                                        entity.systemName ?: ""
                                    )
                                }
                            }
                        }
                    }.also { pageChangeListener = it }
                )
            }
        )

        // Linked once, after the observer is registered; the adapter itself is swapped inside the
        // observer.
        requireView().findViewById<SemiCircleTabLayout>(R.id.tabLayout).setupWithViewPager(
            requireView().findViewById(
                R.id.viewPager
            )
        )

        requireView().findViewById<AppBarLayout>(R.id.appbarLayout).addOnOffsetChangedListener(
            object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    // Collapsed means the absolute offset has reached the scroll range, e.g. range
                    // 300 and offset -300. The flag flips only when that state changes, so each
                    // crossing starts one 200 ms fade to alpha 1 or 0.
                    if (isLogoVisible != (abs(verticalOffset) >= appBarLayout.totalScrollRange)) {
                        isLogoVisible = isLogoVisible.not()
                        logo.animation?.cancel()
                        logo.animate().alpha(if (isLogoVisible) 1f else 0f).setDuration(200).start()
                    }
                }
            }
        )

        // Binds the already inflated coordinator rather than inflating a new layout, giving
        // onDataChanged its binding.
        bindings = DataBindingUtil.bind(requireView().findViewById<CoordinatorLayout>(R.id.coordinator))

        requireView().findViewById<ImageView>(R.id.downArrow).setOnClickListener {
            // Collapsing the app bar also fires the offset listener above, which fades the logo
            // in.
            requireView().findViewById<AppBarLayout>(R.id.appbarLayout).setExpanded(false)
        }

        val headerView = view.findViewById<View>(R.id.header)
        val collapsingToolbar =
            requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)

        // Pads the toolbar, tab layout and header by the top system window inset so they sit below
        // the status bar, then returns the insets unchanged.
        collapsingToolbar.doOnApplyWindowInsets { _, insets, _ ->
            requireView().findViewById<Toolbar>(R.id.toolbar).updatePadding(top = insets.systemWindowInsetTop)
            requireView().findViewById<SemiCircleTabLayout>(R.id.tabLayout).updatePadding(top = insets.systemWindowInsetTop)
            headerView.updatePadding(top = insets.systemWindowInsetTop)
            insets
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindings = null
    }

    /**
     * The factory is needed to pass playerId and squadType into the constructor. The provider is
     * scoped to this fragment, so the factory runs only when no instance exists yet, and a
     * retained instance keeps the values it was created with.
     */
    override fun createViewModel(): PlayerDetailsViewModel {
        return ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PlayerDetailsViewModel(
                    playerId,
                    squadType
                ) as T
            }
        }).get(PlayerDetailsViewModel::class.java)
    }

    /**
     * Tab codes are only compared inside when blocks, so they just need to be distinct.
     */
    companion object {

        private const val STAT_TAB = 0
        private const val BIOGRAPHY_TAB = 1
        private const val SOCIAL_TAB = 2
    }
}
