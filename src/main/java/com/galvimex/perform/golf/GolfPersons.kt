/*
 * Golf players keyed by string, with Gson mapping the field by name.
 */
package com.galvimex.perform.golf

data class GolfPersons(val persons: Map<String, PersonPlayer>)
