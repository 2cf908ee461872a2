/*
 * Gson-mapped race record that nests a Session list, a ChampionshipCalendar, a Circuit and a
 * Competition, and keeps its dates and winner fields as raw strings. Gson fills the fields by
 * reflection, so a missing JSON key can leave a non-null Kotlin property null.
 */
package com.galvimex.perform.motorsports.race

import com.google.gson.annotations.SerializedName

data class Race(
	@SerializedName("id") val id : String,
	@SerializedName("startDate") val startDate : String,
	@SerializedName("winningTeam") val winningTeam : String,
	@SerializedName("session") val session : List<Session>,
	@SerializedName("championshipCalendar") val championshipCalendar : ChampionshipCalendar,
	@SerializedName("name") val name : String,
	@SerializedName("circuit") val circuit : Circuit,
	@SerializedName("lastUpdated") val lastUpdated : String,
	@SerializedName("winningPeopleId") val winningPeopleId : String,
	@SerializedName("endDate") val endDate : String,
	@SerializedName("competition") val competition : Competition,
	@SerializedName("winningTeamId") val winningTeamId : String,
	@SerializedName("winningPeople") val winningPeople : String
)
{
	/**
	 * Two races with the same name print alike, while equals still compares every field.
	 */
	override fun toString(): String {
		return name
	}
}
