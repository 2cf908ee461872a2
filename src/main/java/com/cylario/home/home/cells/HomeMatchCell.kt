/*
 * Renders one home-screen match card from a HomeMatchDataUi and turns taps on it into callbacks
 * that carry match data. The host assigns the listener properties, and onBind wires each view to
 * them and shows the bottom panel chosen by homeMatchBottomMode. Each non-null listener starts as
 * a no-op, so taps before the host assigns one do nothing. The click lambdas read data at tap
 * time, not at bind time.
 */
package com.cylario.home.home.cells

import android.view.View
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.home.R
import com.cylario.home.databinding.HomeMatchListItemBinding
import com.cylario.home.home.models.HomeMatchBottomMode
import com.cylario.home.home.models.HomeMatchDataUi
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.components.adapter.recycler.holder.BindableViewHolder

/**
 * The id is a fixed string, so every instance of this cell is created with the same id.
 */
class HomeMatchCell(
    data: HomeMatchDataUi
) : Cell<HomeMatchDataUi>(
    id = "top_cell_id",
    data = data,
    layoutRes = R.layout.home_match_list_item,
), CellBottomArrowable {

    /**
     * Unlike the other listeners this one is nullable, so the arrow tap is ignored until one is
     * assigned.
     */
    override var arrowClickListener: (() -> Unit)? = null

    var matchCenterClickListener: (match: MatchItem) -> Unit = { _ -> }
    var matchReportClickListener: (match: MatchItem) -> Unit = { _ -> }
    var matchStatClickListener: (match: MatchItem) -> Unit = { _ -> }
    var manOfMatchClickListener: (matchId: String, homeDress: String) -> Unit = { _, _ -> }
    var jerseyButtonClickListener: (jerseyUrl: String) -> Unit = { _ -> }
    var highlightsClickListener: (match: MatchItem) -> Unit = { _ -> }
    var liveAudioClickListener: (match: MatchItem, liveAudioUrl: String) -> Unit = { _, _ -> }

    override fun areItemsTheSame(newItem: Cell<*>): Boolean = uniqueId == newItem.uniqueId

    /**
     * Listeners are assigned again on every bind, replacing whatever the recycled holder's views
     * had from an earlier cell.
     */
    override fun onBind(holder: BindableViewHolder, position: Int) {
        super.onBind(holder, position)
        (holder.bindings as HomeMatchListItemBinding).apply {
            arrowDown.setOnClickListener { arrowClickListener?.invoke() }
            matchView.match = data.match
            matchCenter.setOnClickListener { matchCenterClickListener(data.match.matchItem) }
            matchReport.setOnClickListener { matchReportClickListener(data.match.matchItem) }
            matchView.highlightsContainerClickListener = { highlightsClickListener(data.match.matchItem) }
            // Only the panel matching the mode is shown; any mode other than VOTE, STATS or
            // VOTE_RESULTS hides all three.
            homeMatchVote.root.visibility =
                if (data.homeMatchBottomMode == HomeMatchBottomMode.VOTE ) View.VISIBLE else View.GONE
            homeMatchStats.root.visibility =
                if (data.homeMatchBottomMode == HomeMatchBottomMode.STATS) View.VISIBLE else View.GONE
            homeMatchVoteResults.root.visibility =
                if (data.homeMatchBottomMode == HomeMatchBottomMode.VOTE_RESULTS ) View.VISIBLE else View.GONE
            // Both vote views send the same match id and logo, and a null motmLogo is passed as an
            // empty string.
            homeMatchVote.chooseMotm.setOnClickListener {
                manOfMatchClickListener.invoke(
                    data.match.matchItem.matchId,
                    data.motmLogo ?: ""
                )
            }
            homeMatchVote.manOfTheMatch.setOnClickListener {
                manOfMatchClickListener.invoke(
                    data.match.matchItem.matchId,
                    data.motmLogo ?: ""
                )
            }
            // maxByOrNull picks the first player with the highest vote count; a missing response,
            // an empty or missing player list, or a missing url all yield an empty string.
            homeMatchVoteResults.buyJersey.setOnClickListener {
                // store link of the most voted player
                jerseyButtonClickListener(
                    data.manOfMatchResponseEntity?.players?.maxByOrNull { it.votes }?.playerEntity?.storeUrl ?: ""
                )
            }
            homeMatchStats.root.setOnClickListener {
                matchStatClickListener(data.match.matchItem)
            }
            liveAudio.setOnClickListener {
                // Only the italian variant of liveButtonUrl is passed on.
                liveAudioClickListener.invoke(data.match.matchItem, data.liveButtonUrl.italian)
            }
        }
    }

}
