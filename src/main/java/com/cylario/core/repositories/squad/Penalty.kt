/*
 * Records a penalty as the player involved and the match minute, and is Serializable.
 */
package com.cylario.core.repositories.squad

import java.io.Serializable

data class Penalty(
    val player: Player,
    val minute: Int
) : Serializable
