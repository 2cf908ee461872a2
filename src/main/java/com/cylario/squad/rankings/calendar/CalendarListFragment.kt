/*
 * Shows a calendar list in a recycler view with spacing around each item, and sends URL requests
 * to a web view screen. Its view model wraps the rankings view model taken from the parent
 * fragment, so this fragment must be hosted inside a parent fragment. Once the view exists, it
 * observes the view model's scroll position and ticket actions. A ticket URL opens at once, while
 * a dialog message asks the user before opening its URL.
 */
package com.cylario.squad.rankings.calendar

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.cylario.squad.R
import com.cylario.squad.rankings.RankingsViewModel
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.fragments.WebViewFragmentArgs
import com.galvimex.coreui.utils.extensions.nonNullObserve
import com.galvimex.coreui.utils.extensions.safeNavigate
import com.galvimex.coreui.utils.extensions.toPx

class CalendarListFragment : BaseRecyclerFragment() {

    /**
     * Narrows the base class view model to this fragment's type; the cast holds because
     * createViewModel builds a CalendarListViewModel.
     */
    override val viewModel get() = super.viewModel as CalendarListViewModel

    override val adapter = CompositeAdapter(true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adds 10 dp of space on every side of each item, converted to pixels.
        contentView.contentRecyclerView.addItemDecoration(
            SpaceItemDecoration(
                left = 10.toPx(),
                top = 10.toPx(),
                right = 10.toPx(),
                bottom = 10.toPx()
            )
        )

        // Uses the fragment itself as the lifecycle owner, while the ticket observers below use
        // the view's lifecycle.
        viewModel.scrollToPosition.nonNullObserve(this) { position ->
            contentView.contentRecyclerView.scrollToPosition(position)
        }

        viewModel.ticketsActionState.openUrl.observe(viewLifecycleOwner, { url -> openUrl(url) })
        // OK opens the dialog's URL; cancel only closes the dialog.
        viewModel.ticketsActionState.showDialogMessage.observe(viewLifecycleOwner) { dialog ->
            AlertDialog.Builder(requireContext())
                .setMessage(dialog.message)
                .setPositiveButton(android.R.string.ok) { _, _ -> openUrl(dialog.url) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    /**
     * Goes to the web view graph and passes the URL as WebViewFragmentArgs.
     */
    private fun openUrl(url: String) {
        findNavController().safeNavigate(
            R.id.action_calendarFragment_to_webview_graph,
            WebViewFragmentArgs(url).toBundle()
        )
    }

    // The list view model wraps the rankings view model owned by the parent fragment.
    override fun createViewModel(): CalendarListViewModel =
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            // Builds a CalendarListViewModel whatever modelClass is requested; parentFragment!!
            // throws if this fragment has no parent.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                CalendarListViewModel(
                    ViewModelProviders.of(parentFragment!!)[RankingsViewModel::class.java]
                ) as T
        })[CalendarListViewModel::class.java]

    companion object {
        fun newInstance() = CalendarListFragment()
    }
}
