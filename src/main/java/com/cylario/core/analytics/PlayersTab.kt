/*
 * Position filters on the players list, passed to trackPlayersTab.
 */
package com.cylario.core.analytics

enum class PlayersTab {
  ALL, GOALKEEPERS, DEFENDERS, MIDFIELDERS, FORWARDS
}
