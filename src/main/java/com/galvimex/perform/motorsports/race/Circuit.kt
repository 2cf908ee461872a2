/*
 * Gson-mapped circuit record with id, names, area and last-update strings. Its toString returns
 * only the name, so string templates and list displays show the circuit name.
 */
package com.galvimex.perform.motorsports.race

import com.google.gson.annotations.SerializedName

data class Circuit (
	@SerializedName("id") val id : String,
	@SerializedName("areaName") val areaName : String,
	@SerializedName("name") val name : String,
	@SerializedName("lastUpdated") val lastUpdated : String,
	@SerializedName("officialName") val officialName : String,
	@SerializedName("areaId") val areaId : String
)
{
	override fun toString(): String {
		return name
	}
}
