/*
 * Exposes match metadata on a track as nullable properties, each backed by one fixed key in its
 * extraParams map. Reading an absent key gives null. Assigning null removes the key, so these
 * setters never store a null value.
 */
package com.cylario.core.radio

private const val COMPETITION_KEY = "competition"
private const val MATCH_TITLE_KEY = "match_title"
private const val MATCH_DATE_KEY = "match_date"
private const val SEASON_KEY = "season"
private const val MATCH_ID_KEY = "match_id"

/**
 * The map is shared, so an entry put directly under "competition" is read back here too.
 */
var TrackEntity.competitionId: String?
    get() = extraParams[COMPETITION_KEY]
    set(value) {
        // For example, competitionId = "7" and then competitionId = null leaves no "competition"
        // entry, and the getter returns null again.
        if (value == null) {
            extraParams.remove(COMPETITION_KEY)
        } else {
            extraParams[COMPETITION_KEY] = value
        }
    }

var TrackEntity.matchTitle: String?
    get() = extraParams[MATCH_TITLE_KEY]
    set(value) {
        if (value == null) {
            extraParams.remove(MATCH_TITLE_KEY)
        } else {
            extraParams[MATCH_TITLE_KEY] = value
        }
    }

var TrackEntity.matchDate: String?
    get() = extraParams[MATCH_DATE_KEY]
    set(value) {
        if (value == null) {
            extraParams.remove(MATCH_DATE_KEY)
        } else {
            extraParams[MATCH_DATE_KEY] = value
        }
    }

var TrackEntity.seasonId: String?
    get() = extraParams[SEASON_KEY]
    set(value) {
        if (value == null) {
            extraParams.remove(SEASON_KEY)
        } else {
            extraParams[SEASON_KEY] = value
        }
    }

var TrackEntity.matchId: String?
    get() = extraParams[MATCH_ID_KEY]
    set(value) {
        if (value == null) {
            extraParams.remove(MATCH_ID_KEY)
        } else {
            extraParams[MATCH_ID_KEY] = value
        }
    }
