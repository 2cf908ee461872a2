/*
 * Side of a player's position by feed text, combined sides included.
 */
package com.galvimex.perform.soccer

enum class PositionSide(val textPositionSide: String) {
    LEFT("Left"),
    CENTRE("Centre"),
    RIGHT("Right"),
    LEFT_CENTRE("Left/Centre"),
    CENTRE_RIGHT("Centre/Right")
}
