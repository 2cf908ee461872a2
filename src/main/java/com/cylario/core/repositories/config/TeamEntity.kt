/*
 * Non-null team name, id and short name, made java.io.Serializable for standard serialization.
 */
package com.cylario.core.repositories.config

import java.io.Serializable

data class TeamEntity(
        val name: String,
        val id: String,
        val shortName: String
) : Serializable
