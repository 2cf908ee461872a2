/*
 * Decodes Rounds by turning any JSON array into a Rounds with an empty list and passing every
 * other element to a plain Gson.
 */
package com.galvimex.perform.golf.deserializers

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.galvimex.perform.golf.Rounds

import java.lang.reflect.Type

internal class RoundsDeserializer : JsonDeserializer<Rounds> {

    private val gson: Gson by lazy { Gson() }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Rounds {
        if (json is JsonArray) {
            return Rounds(emptyList())
        }

        // Using a separate Gson rather than the context keeps this deserializer from being called
        // again for the same type, which would recurse endlessly.
        return gson.fromJson(json, Rounds::class.java)
    }

}
