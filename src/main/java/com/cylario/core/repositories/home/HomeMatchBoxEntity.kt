/*
 * Home item that wraps a nullable list of matches with ticket info, together with its
 * ContentState.
 */
package com.cylario.core.repositories.home

import com.cylario.core.repositories.squad.MatchItemWithTicketsInfo

data class HomeMatchBoxEntity(val contentState : ContentState, val matches : List<MatchItemWithTicketsInfo>?) : HomeItemEntity
