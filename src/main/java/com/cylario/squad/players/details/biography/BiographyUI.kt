/*
 * Display data for a player biography: name, shirt number, text and stat rows.
 */
package com.cylario.squad.players.details.biography

data class BiographyUI(
  val stats: List<BiographtyStat>,
  val biography: String,
  val name: String,
  val number: String
)
