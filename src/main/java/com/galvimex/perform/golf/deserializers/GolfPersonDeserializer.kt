/*
 * Builds GolfPersons from a JSON object: each property value is decoded as a PersonPlayer and
 * stored under its own key in a new map. A null element yields GolfPersons wrapping an empty map.
 */
package com.galvimex.perform.golf.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.galvimex.perform.golf.GolfPersons
import com.galvimex.perform.golf.PersonPlayer

import java.lang.reflect.Type

internal class GolfPersonDeserializer : JsonDeserializer<GolfPersons> {

    private val gson: Gson by lazy { Gson() }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): GolfPersons {
        val map = mutableMapOf<String, PersonPlayer>()
        val jsonObject = json?.asJsonObject
        jsonObject?.keySet()?.forEach { key ->
            val personPlayer: PersonPlayer = gson.fromJson(jsonObject[key], PersonPlayer::class.java)
            map[key] = personPlayer
        }
        return GolfPersons(map)
    }

}
