/*
 * NavHostFragment whose root view is a WindowInsetsFrameLayout carrying the fragment's own id.
 */
package com.galvimex.coreui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NavigationRes
import androidx.navigation.fragment.NavHostFragment
import com.galvimex.coreui.views.WindowInsetsFrameLayout

class FitNavHostFragment : NavHostFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return WindowInsetsFrameLayout(inflater.context).apply { id = this@FitNavHostFragment.id }
    }

    override fun onDestroyView() {
        try {
            super.onDestroyView()
        } catch (e: IllegalStateException) {
            // Only a missing-NavController IllegalStateException is swallowed; a null message also
            // ends up swallowed, because null == false is false.
            if (e.message?.contains("does not have a NavController set") == false) {
                throw e
            }
        }
    }

    companion object {
        private const val KEY_GRAPH_ID = "android-support-nav:fragment:graphId"

        /**
         * Adds the graph id under KEY_GRAPH_ID to the standard NavHostFragment arguments; if those
         * are null, arguments stays null.
         */
        fun create(@NavigationRes graphResId: Int, startDestinationArgs: Bundle?): FitNavHostFragment = FitNavHostFragment().apply {
            arguments = NavHostFragment.create(graphResId, startDestinationArgs).arguments?.apply {
                putInt(KEY_GRAPH_ID, graphResId)
            }
        }
    }
}
