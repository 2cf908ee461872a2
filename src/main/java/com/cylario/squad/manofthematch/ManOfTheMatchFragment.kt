/*
 * Shows man-of-the-match voting for one match. The arguments give the match id and the sponsor
 * image URL. The view model, built for that id, supplies the candidate list, the vote state and
 * click events, which the fragment turns into list rows, a title and the vote dialog. Match data
 * arrives through onDataChanged from the base class and is handed to the match view.
 */
package com.cylario.squad.manofthematch

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylario.squad.R
import com.cylario.squad.manofthematch.models.ManOfMatchUi
import com.cylario.squad.matchcenter.flow.MatchView
import com.galvimex.components.adapter.recycler.CompositeAdapter
import com.galvimex.coreui.fragments.BaseContentFragment
import com.galvimex.coreui.utils.loadFitImg
import com.galvimex.coreui.views.SimpleContentView

/**
 * Man of the match: the match header, the sponsor and the candidates; a tap on a candidate opens
 * the vote dialog until the user has voted, after which the rows show the results.
 */
class ManOfTheMatchFragment : BaseContentFragment<ManOfMatchUi>() {

    /**
     * Parsed from the arguments bundle on each access. requireArguments throws
     * IllegalStateException if the fragment has no arguments.
     */
    private val args
        get() = ManOfTheMatchFragmentArgs.fromBundle(requireArguments())

    override val viewModel: ManOfTheMatchViewModel
        get() = super.viewModel as ManOfTheMatchViewModel

    private val adapter = CompositeAdapter(true)

    override fun getLayoutId() = R.layout.common_header_back_fragment

    override fun createContentView(context: Context) =
        SimpleContentView(context, R.layout.man_of_the_match_fragment_content)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.burgerIcon).setOnClickListener { findNavController().navigateUp() }

        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // fragment's field is named through this@ManOfTheMatchFragment.
            adapter = this@ManOfTheMatchFragment.adapter
        }
        loadFitImg(view.findViewById<ImageView>(R.id.sponsorImage), args.sponsorUrl)

        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are not doubled when the view is recreated.
        viewModel.players.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
        // Comparing voted == true treats null like false, so the vote title shows until a value
        // arrives.
        viewModel.isVoted.observe(viewLifecycleOwner, Observer { voted ->
            view.findViewById<TextView>(R.id.title).setText(
                if (voted == true) R.string.motm_results_title else R.string.motm_vote_title
            )
        })
        viewModel.onClicked.observe(viewLifecycleOwner, Observer { player ->
            // One vote per match: after it the candidates only show the results.
            if (viewModel.isVoted.value != true) {
                ManOfMatchDialogFragment.newInstance(player).show(childFragmentManager, ManOfMatchDialogFragment.TAG)
            }
        })
    }

    override fun onDataChanged(data: ManOfMatchUi) {
        requireView().findViewById<MatchView>(R.id.matchView).manOfMatch = data
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here from the
        // RecyclerView being destroyed. requireView still works at this point because
        // super.onDestroyView has not yet run.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = null
        super.onDestroyView()
    }

    override fun createViewModel(): ManOfTheMatchViewModel {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ManOfTheMatchViewModel(args.matchId) as T
        }
        // The factory runs only when this fragment has no view model yet; later calls get the same
        // instance, still built with the first match id. It ignores modelClass and always builds
        // ManOfTheMatchViewModel.
        return ViewModelProviders.of(this, factory).get(ManOfTheMatchViewModel::class.java)
    }
}
