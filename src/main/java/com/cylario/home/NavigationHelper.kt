/*
 * Replaces the whole navigation host in nav_host_container for each MenuDirection. A new
 * FitNavHostFragment for the direction's graph and arguments is added with commitNow. A second
 * transaction then attaches it, makes it the primary navigation fragment so it receives back and
 * up handling, and removes the previous host.
 */
package com.cylario.home

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.transition.Fade
import com.galvimex.coreui.fragments.FitNavHostFragment
import com.galvimex.coreui.navigation.MenuDirection

class NavigationHelper(private val childFragmentManager: FragmentManager) {

    private val currentFragment: NavHostFragment?
        get() = childFragmentManager.findFragmentById(R.id.nav_host_container) as? NavHostFragment

    /**
     * This throws if no NavHostFragment is in nav_host_container. Each call builds a new host, and
     * the old one is removed.
     */
    fun navigateTo(menuDirection: MenuDirection, bundle: Bundle? = null) {
        // The old host is read before the new one is added, because a lookup by container id
        // afterwards would find the new host.
        val current = currentFragment!!

        val enter = Fade(Fade.IN).setDuration(300)
        val exit = Fade(Fade.OUT).setDuration(300)
        exit.excludeTarget(R.id.toolbarContainer, true)
        enter.excludeTarget(R.id.toolbarContainer, true)

        val newHostFragment = obtainNavHostFragment(menuDirection)
        childFragmentManager.beginTransaction()
            .attach(newHostFragment)
            .setPrimaryNavigationFragment(newHostFragment)
            .remove(current)
            .setReorderingAllowed(true)
            .commit()
    }

    private fun obtainNavHostFragment(page: MenuDirection): NavHostFragment {
        // commitNow runs the add synchronously, so the new host is already in place when
        // navigateTo builds the transaction that removes the old one.
        val fragment = FitNavHostFragment.create(page.graphId, page.args)
        childFragmentManager.beginTransaction()
            .add(R.id.nav_host_container, fragment)
            .setReorderingAllowed(true)
            .commitNow()
        return fragment
    }
}
