/*
 * Venue of a baseball match: an id and an optional name.
 */
package com.galvimex.domainmodels.baseball

import java.io.Serializable

data class BaseballVenueEntity(
        val id: String,
        val name: String?
) : Serializable
