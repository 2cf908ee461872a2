/*
 * Competition of an American football, baseball or basketball match: an id and an optional name.
 */
package com.galvimex.domainmodels.common

import java.io.Serializable

data class CommonCompetitionEntity(
        val id: String,
        val name: String?
) : Serializable
