/*
 * Turns a MatchItem into list cells ordered newest first. The list starts with a full-time title
 * if the match is finished. Next come the shootout kicks and a penalties title, then each period
 * from the second extra half back to the first half. Each period is framed by its stop title above
 * and its start title below, when the matching stat exists. A pre-match title closes the list.
 * Events are first grouped by period, and within a period they are sorted by timeInt, latest
 * first.
 */
package com.cylario.squad.matchcenter.highlights

import com.cylario.core.repositories.squad.EventItem
import com.cylario.core.repositories.squad.EventPeriod
import com.cylario.core.repositories.squad.EventPeriod.FIRST_EXTRA_HALF
import com.cylario.core.repositories.squad.EventPeriod.FIRST_HALF
import com.cylario.core.repositories.squad.EventPeriod.SECOND_EXTRA_HALF
import com.cylario.core.repositories.squad.EventPeriod.SECOND_HALF
import com.cylario.core.repositories.squad.EventType
import com.cylario.core.repositories.squad.EventType.SUBS
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.core.repositories.squad.MatchStatType
import com.cylario.core.repositories.squad.MatchStatType.FIRST_HALF_EXTRA_START
import com.cylario.core.repositories.squad.MatchStatType.FIRST_HALF_EXTRA_STOP
import com.cylario.core.repositories.squad.MatchStatType.FIRST_HALF_START
import com.cylario.core.repositories.squad.MatchStatType.FIRST_HALF_STOP
import com.cylario.core.repositories.squad.MatchStatType.SECOND_HALF_EXTRA_START
import com.cylario.core.repositories.squad.MatchStatType.SECOND_HALF_EXTRA_STOP
import com.cylario.core.repositories.squad.MatchStatType.SECOND_HALF_START
import com.cylario.core.repositories.squad.MatchStatType.SECOND_HALF_STOP
import com.cylario.squad.R
import com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsBasicCellLeft
import com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsBasicCellRight
import com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsBasicUI
import com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsSubCellLeft
import com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsSubCellRight
import com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsSubUI
import com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsTitleCell
import com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsTitleUI
import com.galvimex.components.adapter.recycler.data.Cell

class MatchCenterHighlightsMapper {

    /**
     * A null match yields an empty list, with no titles at all, not even pre-match.
     */
    fun mapFrom(item: MatchItem?): List<Cell<*>> {
        if (item == null) {
            return emptyList()
        }
        val cells = mutableListOf<Cell<*>>()
        // Grouping keeps input order within each period. Only SHOOTOUT and the four halves are
        // read below, so events in any other period produce no cell.
        val mapEvents = mutableMapOf<EventPeriod, MutableList<EventItem>>().apply {
            item.events.forEach {
                this.getOrPut(it.eventPeriod) { mutableListOf() }.add(it)
            }
        }
        if (item.isFinished) {
            cells.add(
                MatchCenterHighlightsTitleCell(
                    MatchCenterHighlightsTitleUI(
                        R.string.matchcenter_highlights_end,
                        false
                    )
                )
            )
        }
        // Shootout kicks keep their input order and are not sorted, unlike addItems. The first
        // kick is marked first only when no full-time title precedes it, which means the match is
        // unfinished.
        mapEvents[EventPeriod.SHOOTOUT]?.forEach {
            cells.add(mapEvent(it, cells.isEmpty()))
        }
        // The penalties title is added after the kicks so it sits beneath them in the newest-first
        // list.
        if (mapEvents[EventPeriod.SHOOTOUT]?.isNotEmpty() == true) {
            cells.add(
                MatchCenterHighlightsTitleCell(
                    MatchCenterHighlightsTitleUI(
                        R.string.matchcenter_highlights_penalties,
                        false
                    )
                )
            )
        }
        // Periods are walked backwards. For a finished regular-time match with all four half
        // stats, the result is end, second-half stop, second-half events such as 88' then 60',
        // second-half start, halftime, first-half events, start, pre-match.
        addStatItemIfExist(cells, item, SECOND_HALF_EXTRA_STOP)
        addItems(cells, mapEvents[SECOND_EXTRA_HALF])
        addStatItemIfExist(cells, item, SECOND_HALF_EXTRA_START)
        addStatItemIfExist(cells, item, FIRST_HALF_EXTRA_STOP)
        addItems(cells, mapEvents[FIRST_EXTRA_HALF])
        addStatItemIfExist(cells, item, FIRST_HALF_EXTRA_START)
        addStatItemIfExist(cells, item, SECOND_HALF_STOP)
        addItems(cells, mapEvents[SECOND_HALF])
        addStatItemIfExist(cells, item, SECOND_HALF_START)
        addStatItemIfExist(cells, item, FIRST_HALF_STOP)
        addItems(cells, mapEvents[FIRST_HALF])
        addStatItemIfExist(cells, item, FIRST_HALF_START)
        // The pre-match title is always the last cell and the only one built with isLast true.
        cells.add(
            MatchCenterHighlightsTitleCell(
                MatchCenterHighlightsTitleUI(
                    R.string.matchcenter_highlights_pre_match,
                    true
                )
            )
        )
        return cells
    }


    /**
     * Event cells never get isLast, since the pre-match title ends the list. Home events go to
     * left cells and away events to right cells. Substitutions get their own cell type without an
     * icon.
     */
    private fun mapEvent(event: EventItem, isFirst: Boolean): Cell<*> =
        if (event.type == SUBS) {
            if (event.isHome) {
                MatchCenterHighlightsSubCellLeft(MatchCenterHighlightsSubUI(event, isFirst, isLast = false))
            } else {
                MatchCenterHighlightsSubCellRight(MatchCenterHighlightsSubUI(event, isFirst, isLast = false))
            }
        } else {
            if (event.isHome) {
                MatchCenterHighlightsBasicCellLeft(MatchCenterHighlightsBasicUI(event, getIconRes(event), isFirst, isLast = false))
            } else {
                MatchCenterHighlightsBasicCellRight(MatchCenterHighlightsBasicUI(event, getIconRes(event), isFirst, isLast = false))
            }
        }

    private fun addItems(result: MutableList<Cell<*>>, events: MutableList<EventItem>?) {
        // A null list, meaning the period has no events, adds nothing. sortedByDescending returns
        // a new stable-sorted list, so events with equal timeInt keep their grouping order.
        events?.sortedByDescending {
            it.timeInt
        }?.forEach {
            // isEmpty is checked at each add, so only the very first cell of the whole list can be
            // marked first.
            result.add(mapEvent(it, result.isEmpty()))
        }
    }

    /**
     * Only the presence of a stat with this type matters, and its values are ignored. Null
     * matchStats adds nothing.
     */
    private fun addStatItemIfExist(result: MutableList<Cell<*>>, match: MatchItem, matchStatType: MatchStatType, isLast: Boolean = false) {
        match.matchStats?.firstOrNull {
            it.type == matchStatType
        }?.let {
            result.add(MatchCenterHighlightsTitleCell(MatchCenterHighlightsTitleUI(getTextRes(matchStatType), isLast)))
        }
    }

    /**
     * Used as an expression with no else, so this when must cover every MatchStatType. A new type
     * will not compile until it is mapped here.
     */
    private fun getTextRes(matchStatType: MatchStatType) = when (matchStatType) {
        FIRST_HALF_START -> R.string.matchcenter_highlights_start
        FIRST_HALF_STOP -> R.string.matchcenter_highlights_halftime
        SECOND_HALF_START -> R.string.matchcenter_highlights_second_half_start
        SECOND_HALF_STOP -> R.string.matchcenter_highlights_second_half_end
        FIRST_HALF_EXTRA_START -> R.string.matchcenter_highlights_first_half_extra_start
        FIRST_HALF_EXTRA_STOP -> R.string.matchcenter_highlights_first_half_extra_end
        SECOND_HALF_EXTRA_START -> R.string.matchcenter_highlights_second_half_extra_start
        SECOND_HALF_EXTRA_STOP -> R.string.matchcenter_highlights_second_half_extra_end
    }

    /**
     * Exhaustive over EventType like getTextRes. A missed shootout kick shows the no-goal icon,
     * and a scored one shows the goal icon.
     */
    private fun getIconRes(event: EventItem) = when (event.type) {
        EventType.GOAL -> R.drawable.match_center_lineups_ic_goal
        EventType.YELLOW_CARD -> R.drawable.match_center_highlights_ic_yellow_card
        EventType.RED_CARD -> R.drawable.match_center_highlights_ic_red_card
        EventType.SECOND_YELLOW_CARD -> R.drawable.match_center_highlights_ic_yellow_and_red_cards
        EventType.SUBS -> R.drawable.match_center_lineups_ic_substitute
        EventType.SHOOTOUT -> if (event.isMissed) R.drawable.match_center_lineups_ic_goal_no else R.drawable.match_center_lineups_ic_goal
    }
}
