/*
 * Builds the line-ups tab cells in a fixed order: the pitch, a starting title, paired starter
 * rows, a substitutes title, paired substitute rows. Starters are players not marked
 * isSubstituted, sorted by formationPlace. The pitch keeps only starters that have a
 * lineupPosition, grouped by its line and ordered by the sorting functions passed for each side.
 * Each row holds the icons of its players, and the tinted own-goal bitmap is built once per
 * mapper, on first use.
 */
package com.cylario.squad.matchcenter.lineups

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.core.repositories.squad.PlayerItem
import com.cylario.squad.R
import com.cylario.squad.matchcenter.lineups.cells.MatchCenterLineupsFieldCell
import com.cylario.squad.matchcenter.lineups.cells.MatchCenterLineupsTitleCell
import com.galvimex.components.adapter.recycler.data.Cell
import com.galvimex.kotlin.extensions.getColorInt

/**
 * The line-ups tab: the pitch with both formations, then the starting players and the
 * substitutes, each row pairing the home and the away player of the same place.
 */
class MatchCenterLineupsMapper(private val context: Context) {

    /**
     * A team without a player list counts as empty, giving a pitch with no lines for it and rows
     * filled only from the other side.
     */
    fun mapFrom(match: MatchItem): List<Cell<*>> {
        val homePlayers = match.homeTeam.players.orEmpty()
        val awayPlayers = match.awayTeam.players.orEmpty()
        val cells = mutableListOf<Cell<*>>()
        // The home side plays from the left, its goalkeeper first; the away side mirrors it.
        cells += MatchCenterLineupsFieldCell(
            MatchCenterLineupsFieldUi(
                homePlayers = lines(homePlayers, PairsSortedByKey, PlayersSortedByColumn),
                awayPlayers = lines(awayPlayers, PairsSortedByKeyDescending, PlayersSortedByColumnDescending)
            )
        )
        cells += MatchCenterLineupsTitleCell(MatchCenterLineupsTitleViewState(R.string.matchcenter_lineups_starting, false))
        cells += rows(starters(homePlayers), starters(awayPlayers))
        cells += MatchCenterLineupsTitleCell(MatchCenterLineupsTitleViewState(R.string.matchcenter_lineups_substitutes, true))
        // Substitutes keep the order of the input list; only starters are sorted.
        cells += rows(homePlayers.filter { it.isSubstituted }, awayPlayers.filter { it.isSubstituted })
        return cells
    }

    /**
     * The starting players on the pitch, one list per line of the formation.
     */
    private fun lines(
        players: List<PlayerItem>,
        sortLines: (List<Pair<Int, List<PlayerItem>>>) -> List<Pair<Int, List<PlayerItem>>>,
        sortLine: (List<PlayerItem>) -> List<PlayerItem>
    ): List<List<PlayerItem>> = sortLines(
        starters(players).filter { it.lineupPosition != null }
            .groupBy { it.lineupPosition!!.line }
            .toList()
    ).map { (_, line) -> sortLine(line) }

    /**
     * Sorted by formationPlace, so row i pairs the home and away players with the same place in
     * the formation.
     */
    private fun starters(players: List<PlayerItem>) =
        players.filter { !it.isSubstituted }.sortedBy { it.formationPlace }

    /**
     * One row per index up to the longer list: with 11 home and 9 away players there are 11 rows,
     * the last two with no away player.
     */
    private fun rows(home: List<PlayerItem>, away: List<PlayerItem>): List<Cell<*>> =
        (0 until maxOf(home.size, away.size)).map { index ->
            val homePlayer = home.getOrNull(index)
            // A missing player appears as "null" in the row id, e.g. "7_null".
            val awayPlayer = away.getOrNull(index)
            MatchCenterLineupsPlayersCell(
                MatchCenterLineupsPlayersUI(
                    id = "${homePlayer?.playerId}_${awayPlayer?.playerId}",
                    hasHomePlayer = homePlayer != null,
                    homePlayerName = homePlayer?.let(::name),
                    homePlayerShirt = homePlayer?.shirtNumber,
                    homePlayerIcons = homePlayer?.let(::icons).orEmpty(),
                    homeIcon = homePlayer?.icon,
                    isHomePlayerOut = homePlayer?.isSubstituteOut == true,
                    hasAwayPlayer = awayPlayer != null,
                    awayPlayerName = awayPlayer?.let(::name),
                    awayPlayerShirt = awayPlayer?.shirtNumber,
                    awayPlayerIcons = awayPlayer?.let(::icons).orEmpty(),
                    awayIcon = awayPlayer?.icon,
                    isAwayPlayerOut = awayPlayer?.isSubstituteOut == true
                )
            )
        }

    /**
     * Falls back to the last name when the player has no full name.
     */
    private fun name(player: PlayerItem) = player.name ?: player.lastName

    /**
     * Drawable ids of the player's goals, cards and substitution; an own goal is the goal icon
     * drawn in the away colour.
     */
    private fun icons(player: PlayerItem): List<Any> = mutableListOf<Any>().apply {
        // Icon order: goals, own goals, yellow, yellow-red, red cards, then one substitution icon;
        // e.g. 2 goals and a yellow card give goal, goal, yellow.
        repeat(player.goals) { add(R.drawable.match_center_lineups_ic_goal) }
        repeat(player.ownGoals) { add(ownGoalIcon) }
        repeat(player.yellowCards) { add(R.drawable.match_center_highlights_ic_yellow_card) }
        repeat(player.yellowRedCards) { add(R.drawable.match_center_highlights_ic_yellow_and_red_cards) }
        repeat(player.redCards) { add(R.drawable.match_center_highlights_ic_red_card) }
        if (player.isSubstituteIn || player.isSubstituteOut) add(R.drawable.match_center_lineups_ic_substitute)
    }

    /**
     * mutate() gives this drawable its own state, so the away-colour tint does not reach other
     * users of the goal drawable; the bitmap takes its intrinsic size.
     */
    private val ownGoalIcon: Bitmap by lazy {
        val drawable = ContextCompat.getDrawable(context, R.drawable.match_center_lineups_ic_goal)!!.mutate()
        drawable.setColorFilter(context.getColorInt(R.color.match_center_lineups_away), PorterDuff.Mode.SRC_IN)
        Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888).also {
            drawable.setBounds(0, 0, it.width, it.height)
            drawable.draw(Canvas(it))
        }
    }
}
