package com.cylario.data.features.home.models

/**
 * A "game_template" item of the feed; the match itself comes with the response's match list.
 */
class MatchDescriptionItem : HomeItem()
