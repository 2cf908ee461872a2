/*
 * Shows the players of the given positions inside a parent fragment that owns the shared
 * PlayersViewModel. newInstance puts the positions and squad type into the arguments.
 * createViewModel pairs those positions with the parent's view model to build a
 * PlayersListViewModel. Once the view exists, item spacing is set and each player click opens the
 * details screen with the player id and squad type.
 */
package com.cylario.squad.players.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.cylario.core.SquadType
import com.cylario.core.repositories.squad.players.PlayerPosition
import com.cylario.squad.R
import com.cylario.squad.players.PlayersViewModel
import com.cylario.squad.players.details.common.PlayerDetailsFragmentArgs
import com.cylario.squad.players.list.models.PlayerItemUI
import com.galvimex.components.adapter.recycler.decoration.SpaceItemDecoration
import com.galvimex.components.adapter.recycler.holder.ClickItem
import com.galvimex.coreui.fragments.BaseRecyclerFragment
import com.galvimex.coreui.utils.extensions.safeNavigate
import com.galvimex.coreui.utils.extensions.toPx
import com.galvimex.kotlin.extensions.withArguments

class PlayersListFragment : BaseRecyclerFragment() {

    /**
     * Read from the arguments on every access. newInstance stores an ArrayList, so the unchecked
     * cast holds. requireArguments throws if the fragment has no arguments.
     */
    private val playerPositions: List<PlayerPosition>
        get() = requireArguments().getSerializable(EXTRA_PLAYER_POSITIONS) as List<PlayerPosition>

    private val squadType: SquadType
        get() = requireArguments().getSerializable(EXTRA_SQUAD_TYPE) as SquadType

    override val viewModel get() = super.viewModel as PlayersListViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewModelProviders.of(parentFragment!!)[PlayersViewModel::class.java]

        // Adds 10 dp of space on every side of each item, converted to pixels with toPx.
        contentView.contentRecyclerView.addItemDecoration(
            SpaceItemDecoration(
                left = 10.toPx(),
                top = 10.toPx(),
                right = 10.toPx(),
                bottom = 10.toPx()
            )
        )

        // Using the view lifecycle owner removes this observer when the view is destroyed, so a
        // recreated view does not add a second navigation handler.
        viewModel.onClicked.observe(viewLifecycleOwner, Observer<ClickItem<PlayerItemUI>> {
            findNavController().safeNavigate(
                R.id.action_playersFragment_to_playerDetailsFragment,
                PlayerDetailsFragmentArgs(it.item.id, squadType).toBundle()
            )
        })
    }

    override fun createViewModel(): PlayersListViewModel {
        // The factory ignores modelClass and always builds a PlayersListViewModel. It runs only
        // when this fragment's store has no instance yet. It needs a parent fragment, because the
        // list filters the data of the parent's shared PlayersViewModel.
        return ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val parentViewModel = ViewModelProviders.of(parentFragment!!)[PlayersViewModel::class.java]
                return PlayersListViewModel(parentViewModel, playerPositions) as T
            }
        })[PlayersListViewModel::class.java]
    }

    companion object {

        private const val EXTRA_PLAYER_POSITIONS = "player_positions"
        private const val EXTRA_SQUAD_TYPE = "squad_type"

        fun newInstance(
            playerPositions: List<PlayerPosition>,
            squadType: SquadType
        ): PlayersListFragment {
            return PlayersListFragment().withArguments {
                // Copied into an ArrayList because the List interface is not Serializable while
                // ArrayList is.
                putSerializable(EXTRA_PLAYER_POSITIONS, ArrayList(playerPositions))
                putSerializable(EXTRA_SQUAD_TYPE, squadType)
            }
        }
    }
}
