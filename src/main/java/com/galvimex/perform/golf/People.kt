/*
 * Wraps the golf player set found under the JSON key person.
 */
package com.galvimex.perform.golf

import com.google.gson.annotations.SerializedName

data class People(
    @SerializedName("person") val person: GolfPersons?
)
