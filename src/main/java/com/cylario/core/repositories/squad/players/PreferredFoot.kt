/*
 * Lists the two foot sides a player can prefer.
 */
package com.cylario.core.repositories.squad.players

enum class PreferredFoot {

    LEFT,
    RIGHT
}
