/*
 * Builds player image URLs in three sizes by putting the id after a "p", e.g. "42" ends in
 * "p42.png".
 */
package com.cylario.core.utils

fun formatMediumPlayerImage(playerId: String): String = "https://images.example/squad/middle/p%s.png".format(playerId)

fun formatLargePlayerImage(playerId: String): String = "https://images.example/squad/large/p%s.png".format(playerId)

fun formatSmallPlayerImage(playerId: String): String = "https://images.example/squad/small/p%s.png".format(playerId)
