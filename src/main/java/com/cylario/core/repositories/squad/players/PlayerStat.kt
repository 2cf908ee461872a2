package com.cylario.core.repositories.squad.players

/**
 * The player statistics a team stats ranking can be sorted by.
 */
enum class PlayerStat {
    GOALS,
    ASSISTS,
    TIMEPLAYED,
    SHOTS,
    PASSES,
    TOUCHES,
    DUELS,
    TACKLES
}
