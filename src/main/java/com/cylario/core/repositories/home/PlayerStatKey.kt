/*
 * Enumerates the five player statistics available as keys.
 */
package com.cylario.core.repositories.home

enum class PlayerStatKey {
    GOALS, GOAL_ASSISTS, TOTAL_SHOTS, DUELS_WON, SAVES_MADE;
}
