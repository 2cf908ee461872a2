/*
 * Gson-mapped championship calendar holding an id and a name; toString returns only the name.
 */
package com.galvimex.perform.motorsports.race

import com.google.gson.annotations.SerializedName

data class ChampionshipCalendar (
	@SerializedName("id") val id : String,
	@SerializedName("name") val name : String
)
{
	override fun toString(): String {
		return name
	}
}
