/*
 * Turns a raw match-event type string into a localized label. It compares the input against the
 * companion's string constants and fetches the matching string resource through the injected
 * ResourceProvider. Matching is exact and case-sensitive. A null input and any value that matches
 * no constant both give an empty string, never an exception, so callers cannot tell a missing type
 * from an unknown one.
 */
package com.galvimex.coreui.mappers

import com.cylario.core.repositories.squad.mappers.EventTypeMapper
import com.cylario.core.utils.ResourceProvider
import com.galvimex.coreui.R

/**
 * Mapper which convert event type to field of type with localization
 *
 * @property resourceProvider The provider which provides resources
 */
class EventTypeMapperImpl(
    private val resourceProvider: ResourceProvider
) : EventTypeMapper {
    /**
     * Function which convert event type to field of type with localization
     *
     * @param type The raw event type
     * @return String representation of event type
     */
    override fun mapFrom(type: String?): String {
        // A null type skips the when through the safe call and reaches the trailing elvis, so it
        // yields "", the same result as the else branch gives an unrecognized type.
        return type?.let {
            when (it) {
                // Each branch tests plain String equality, so "Start" or "start " with a trailing
                // space falls through to else and gives "". "start" and "start delay" are separate
                // whole-string matches, not prefix matches.
                TYPE_START -> resourceProvider.getString(R.string.matchcenter_events_type_start)
                TYPE_OFFSIDE -> resourceProvider.getString(R.string.matchcenter_events_type_offside)
                TYPE_CORNER -> resourceProvider.getString(R.string.matchcenter_events_type_corner)
                TYPE_PENALTY_WON -> resourceProvider.getString(R.string.matchcenter_events_type_penalty_won)
                TYPE_LINEUP -> resourceProvider.getString(R.string.matchcenter_events_type_lineup)
                TYPE_PENALTY_SAVED -> resourceProvider.getString(R.string.matchcenter_events_type_penalty_saved)
                TYPE_RED_CARD -> resourceProvider.getString(R.string.matchcenter_events_type_red_card)
                TYPE_PENALTY_LOST -> resourceProvider.getString(R.string.matchcenter_events_type_penalty_lost)
                TYPE_PENALTY_MISS -> resourceProvider.getString(R.string.matchcenter_events_type_penalty_miss)
                TYPE_YELLOW_CARD -> resourceProvider.getString(R.string.matchcenter_events_type_yellow_card)
                TYPE_FREE_KICK_WON -> resourceProvider.getString(R.string.matchcenter_events_type_free_kick_won)
                TYPE_ATTEMPT_BLOCKED -> resourceProvider.getString(R.string.matchcenter_events_type_attempt_blocked)
                TYPE_GOAL -> resourceProvider.getString(R.string.matchcenter_events_type_goal)
                TYPE_MISS -> resourceProvider.getString(R.string.matchcenter_events_type_miss)
                TYPE_POST -> resourceProvider.getString(R.string.matchcenter_events_type_post)
                // Both half-end codes, "end 1" and "end 2", give one shared label, so the result
                // does not say which half ended.
                TYPE_END_FIRST, TYPE_END_SECOND -> resourceProvider.getString(R.string.matchcenter_events_type_end)
                TYPE_START_DELAY -> resourceProvider.getString(R.string.matchcenter_events_type_start_delay)
                TYPE_SUBSTITUTION -> resourceProvider.getString(R.string.matchcenter_events_type_substitution)
                TYPE_END_DELAY -> resourceProvider.getString(R.string.matchcenter_events_type_end_delay)
                // The raw constant has no space between "second" and "yellow". An input of "second
                // yellow card" therefore matches no branch and maps to "".
                TYPE_SECOND_YELLOW_CARD -> resourceProvider.getString(R.string.matchcenter_events_type_secondyellow_card)
                TYPE_FREE_KICK_LOST -> resourceProvider.getString(R.string.matchcenter_events_type_free_kick_lost)
                TYPE_ATTEMPT_SAVED -> resourceProvider.getString(R.string.matchcenter_events_type_attempt_saved)
                else -> ""
            }
        } ?: ""
    }

    /**
     * These values must equal the raw type strings that callers pass in. Renaming a value, or
     * adding a constant without a matching when branch, makes that type map to "" with no error.
     */
    companion object {
        const val TYPE_OFFSIDE = "offside"
        const val TYPE_CORNER = "corner"
        const val TYPE_PENALTY_WON = "penalty won"
        const val TYPE_LINEUP = "lineup"
        const val TYPE_PENALTY_SAVED = "penalty saved"
        const val TYPE_RED_CARD = "red card"
        const val TYPE_PENALTY_LOST = "penalty lost"
        const val TYPE_PENALTY_MISS = "penalty miss"
        const val TYPE_YELLOW_CARD = "yellow card"
        const val TYPE_FREE_KICK_WON = "free kick won"
        const val TYPE_ATTEMPT_BLOCKED = "attempt blocked"
        const val TYPE_END_FIRST = "end 1"
        const val TYPE_END_SECOND = "end 2"
        const val TYPE_MISS = "miss"
        const val TYPE_POST = "post"
        const val TYPE_SUBSTITUTION = "substitution"
        const val TYPE_GOAL = "goal"
        const val TYPE_START_DELAY = "start delay"
        const val TYPE_END_DELAY = "end delay"
        const val TYPE_START = "start"
        const val TYPE_SECOND_YELLOW_CARD = "secondyellow card"
        const val TYPE_FREE_KICK_LOST = "free kick lost"
        const val TYPE_ATTEMPT_SAVED = "attempt saved"
    }
}
