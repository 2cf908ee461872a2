/*
 * Shows one player's match details in a dialog and lets the user vote for that player. newInstance
 * stores the ManOfMatchPlayerUi as a serializable argument, and every field read in onViewCreated
 * casts it back out of that bundle. The vote button gets ManOfTheMatchViewModel scoped to the
 * parent fragment, so the dialog must be shown from a fragment that owns that view model, and then
 * dismisses. The other button only dismisses.
 */
package com.cylario.squad.manofthematch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.cylario.squad.R
import com.cylario.squad.manofthematch.models.ManOfMatchPlayerUi
import android.widget.ImageView
import android.widget.TextView
import com.galvimex.coreui.utils.loadImageWithPlaceholder
import com.galvimex.kotlin.extensions.withArguments

class ManOfMatchDialogFragment : DialogFragment() {

    // Read from the arguments on every access
    private val item: ManOfMatchPlayerUi
        get() = arguments?.getSerializable(EXTRA_ENTITY) as ManOfMatchPlayerUi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ManOfTheMatchDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.man_of_match_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.number).text = item.number
        view.findViewById<TextView>(R.id.firstName).text = item.firstName
        // The first name shows only when there is no known name, and secondName then shows the
        // known name in its place, or else the last name.
        view.findViewById<TextView>(R.id.firstName).visibility = if (item.knownName.isEmpty()) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.secondName).text = if (item.knownName.isNotEmpty()) item.knownName else item.lastName

        // Zero or negative values show a dash; for example, minutes = 90 renders as 90 followed by
        // a right single quote.
        view.findViewById<TextView>(R.id.minutes).text = if (item.minutes > 0) "${item.minutes}\u2019" else "-"
        view.findViewById<TextView>(R.id.goals).text = if (item.goals > 0) "${item.goals}" else "-"
        view.findViewById<TextView>(R.id.assists).text = if (item.assists > 0) "${item.assists}" else "-"

        loadImageWithPlaceholder(view.findViewById<ImageView>(R.id.playerImage), item.player.mediumImage, item.placeholder)

        view.findViewById<View>(R.id.voteButton).setOnClickListener {
            // parentFragment!! throws when the dialog was not added through a fragment's child
            // fragment manager.
            ViewModelProviders.of(parentFragment!!).get(ManOfTheMatchViewModel::class.java)
                .vote(item.player.id, item.matchId, item.player.providerId)
            dismiss()
        }

        view.findViewById<View>(R.id.anotherButton).setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val EXTRA_ENTITY = "entity"

        var TAG = "ManOfMatchDialogFragment"

        fun newInstance(item: ManOfMatchPlayerUi) = ManOfMatchDialogFragment().withArguments {
            putSerializable(EXTRA_ENTITY, item)
        }
    }
}
