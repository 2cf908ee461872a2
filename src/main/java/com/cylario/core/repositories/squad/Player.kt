/*
 * Serializable holder for only a player's name, used by Penalty.
 */
package com.cylario.core.repositories.squad

import java.io.Serializable

data class Player(
    val name: String
) : Serializable
