/*
 * Hosts a drawer menu around a container that holds the current navigation host, and turns the
 * drawer view model's events into drawer and navigation actions. Menu items, open and close
 * requests and the lock state flow from DrawerMenuViewModel into the drawer view. A chosen
 * MenuDirection is kept in a field and handed to NavigationHelper, either at once or, if the
 * drawer is open, after it has closed. Back presses are offered first to the drawer, then to the
 * visible page, then to the nav graph, and finally either finish the activity or return to home.
 */
package com.cylario.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.core.view.GravityCompat
import androidx.core.view.updatePadding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.cylario.core.repositories.drawermenu.DrawerMenuAction
import com.cylario.home.databinding.FragmentMainBinding
import com.cylario.home.home.HomeFragment
import com.cylario.home.menu.DrawerMenuViewModel
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.coreui.fragments.BaseFragment
import com.galvimex.coreui.navigation.MenuDirection
import com.galvimex.coreui.utils.extensions.doOnApplyWindowInsets
import com.galvimex.coreui.utils.extensions.nonNullObserve

class MainFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _bindings: FragmentMainBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    private fun getMainController(): NavController =
        requireView().findViewById<FragmentContainerView>(R.id.nav_host_container).findNavController()

    private fun getHostFragment(): Fragment? =
        childFragmentManager.findFragmentById(R.id.nav_host_container)

    private fun getCurrentFragment(): BaseFragment? {
        // Takes the first fragment held by the nav host, which is the page on screen; the result
        // is null when there is no host, no page, or the page is not a BaseFragment.
        return getHostFragment()?.childFragmentManager?.fragments?.firstOrNull() as? BaseFragment
    }

    /**
     * Throws IllegalArgumentException when read outside the view's lifetime, for example from a
     * callback that runs after onDestroyView.
     */
    private val bindings get() = requireNotNull(_bindings)

    private val navigationHelper by lazy {
        NavigationHelper(childFragmentManager)
    }

    private lateinit var drawerViewModel: DrawerMenuViewModel

    // Direction to open once the drawer has closed
    private var menuDirection: MenuDirection? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDrawerLayout()
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // When onBackPressed reports the press as unhandled, the callback disables
                    // itself before re-dispatching to the activity, or the dispatcher would call
                    // this same callback again; it is re-enabled for the next press.
                    if (!onBackPressed()) {
                        isEnabled = false
                        activity?.onBackPressed()
                        isEnabled = true
                    }
                }
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is scoped to this fragment and fetched in onAttach, so it exists before
        // onViewCreated wires the drawer to it.
        drawerViewModel = ViewModelProviders.of(this).get(DrawerMenuViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bindings = FragmentMainBinding.inflate(inflater, container, false)
        return bindings.root
    }

    override fun onDestroyView() {
        _bindings = null
        super.onDestroyView()
    }

    private fun initDrawerLayout() {
        with(bindings.drawerMenuView) {
            // Pads the drawer menu by the top system window inset so its items start below the
            // status bar, and passes the insets on unchanged.
            doOnApplyWindowInsets { _, insets, _ ->
                bindings.drawerMenuView.updatePadding(top = insets.systemWindowInsetTop)
                insets
            }
        }
        drawerViewModel.apply {
            menuItems.nonNullObserve(this@MainFragment) { menuItems ->
                bindings.drawerMenuView.items = menuItems
            }
            bindings.drawerMenuView.itemClickListener = drawerViewModel::onMenuItemClick
            navigationDirection.nonNullObserve(this@MainFragment) { menuDirection ->
                this@MainFragment.menuDirection = menuDirection
                // With the drawer open, navigation waits until the close fires onDrawerClosed,
                // which reads the stored direction; with it closed, navigation happens now and the
                // field is cleared at once.
                if (this@MainFragment.isDrawerOpened()) {
                    bindings.drawer.closeDrawer(GravityCompat.START)
                } else {
                    navigateTo(menuDirection)
                }
            }
            // Only OPEN and CLOSE act on the drawer; any other action is ignored.
            drawerMenuAction.nonNullObserve(this@MainFragment) {
                when (it) {
                    DrawerMenuAction.OPEN -> bindings.drawer.openDrawer(GravityCompat.START)
                    DrawerMenuAction.CLOSE -> bindings.drawer.closeDrawer(GravityCompat.START)
                    else -> return@nonNullObserve
                }
            }
            // Locked-closed mode keeps the drawer shut and stops the user opening it by gesture;
            // unlocked restores normal behaviour.
            isDrawerEnabled.observe(viewLifecycleOwner) { isEnabled ->
                if (isEnabled) {
                    bindings.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                } else {
                    bindings.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                }
            }
        }
        bindings.drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                // Runs on every close, including closes the user makes by hand, and does nothing
                // when no direction is pending.
                navigateTo(menuDirection)
            }
        })
    }

    /**
     * Example: tapping an item with the drawer open stores the direction and the drawer closes;
     * this then runs once and resets the field to null, so a later close does not navigate again.
     */
    private fun navigateTo(menuDirection: MenuDirection?) {
        if (menuDirection != null) {
            navigationHelper.navigateTo(menuDirection)
            this.menuDirection = null
        }
    }

    /**
     * Returns false only when no page is found in the nav host, which leaves the press to the
     * activity; every other path consumes it.
     */
    override fun onBackPressed(): Boolean {
        if (isDrawerOpened()) {
            closeDrawer()
        } else {
            val currentFragment = getCurrentFragment() ?: return false
            if (currentFragment.onBackPressed()) {
                return true
            }
            val hostFragment = childFragmentManager.findFragmentById(R.id.nav_host_container)
            val backStackEntryCount =
                hostFragment?.childFragmentManager?.backStackEntryCount ?: 0
            // A non-empty back stack in the host means the page sits above its graph's start, so
            // the nav controller steps up. At the root, the home page finishes the activity and
            // any other page switches to home through the view model.
            if (backStackEntryCount > 0) {
                getMainController().navigateUp()
            } else {
                if (getCurrentFragment() is HomeFragment) {
                    activity?.finish()
                } else {
                    val drawerViewModel: DrawerMenuViewModel =
                        getViewModelProvider(null).get(DrawerMenuViewModel::class.java)
                    drawerViewModel.openHome()
                }
            }
        }
        return true
    }

    private fun isDrawerOpened() =
        requireView().findViewById<DrawerLayout>(R.id.drawer).isDrawerOpen(GravityCompat.START)

    private fun closeDrawer() {
        requireView().findViewById<DrawerLayout>(R.id.drawer).closeDrawer(GravityCompat.START)
    }
}
