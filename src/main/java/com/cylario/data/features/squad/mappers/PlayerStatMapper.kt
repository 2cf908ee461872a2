/*
 * Builds one player's season figures from an Opta F30 player and that player's team. mapFrom reads
 * each statistic by its feed name through a local helper. It nests the results into goal, shot,
 * pass and card groups, takes the team's games played as the team count, and maps the position
 * text to an enum. Identity fields other than the id and the names are left null.
 */
package com.cylario.data.features.squad.mappers

import com.cylario.core.repositories.squad.players.CardsStatEntity
import com.cylario.core.repositories.squad.players.GoalsStatEntity
import com.cylario.core.repositories.squad.players.PassesStatEntity
import com.cylario.core.repositories.squad.players.PlayerEntity
import com.cylario.core.repositories.squad.players.PlayerPosition
import com.cylario.core.repositories.squad.players.PlayerStatEntity
import com.cylario.core.repositories.squad.players.ShotsStatEntity
import com.cylario.core.repositories.squad.players.TeamStatEntity
import com.galvimex.models.opta.f30.F30Player
import com.galvimex.models.opta.f30.F30Team

/**
 * Turns an Opta F30 season player into a PlayerEntity carrying only the season statistics; the
 * CMS player list supplies number, biography and photos. A stat missing from the feed reads 0.
 */
class PlayerStatMapper {

    /**
     * Neither argument is changed. The team contributes only its Games Played figure, so passing a
     * different team changes teamStat and nothing else.
     */
    fun mapFrom(player: F30Player, team: F30Team): PlayerEntity {
        // Every statistic goes through this lookup, so a name the feed does not contain, including
        // a misspelt one, gives 0 and no error. Example: if the feed has Goals at 7 and no Headed
        // Goals entry, goalsTotal is 7 and head is 0, which looks like real data.
        fun stat(name: String) = player.getStatByName(name).asInt ?: 0
        // A null player id becomes an empty string, not a null id. shirtNumber, systemName,
        // playerBiography, storeUrl and playerImage are always null here. The position text is
        // lowercased before matching, so "Goalkeeper" and "GOALKEEPER" both give GOALKEEPER, while
        // "Striker" gives UNKNOWN.
        return PlayerEntity(
            playerId = player.id.orEmpty(),
            shirtNumber = null,
            firstName = player.firstName,
            lastName = player.lastName,
            systemName = null,
            playerStat = PlayerStatEntity(
                matches = stat("Appearances"),
                timePlayed = stat("Time Played"),
                goals = GoalsStatEntity(
                    goalsTotal = stat("Goals"),
                    rightFoot = stat("Right Foot Goals"),
                    leftFoot = stat("Left Foot Goals"),
                    head = stat("Headed Goals"),
                    fromTheBox = stat("Goals from Inside Box"),
                    outTheBox = stat("Goals from Outside Box"),
                    goalsConceded = stat("Goals Conceded")
                ),
                assists = stat("Goal Assists"),
                shots = ShotsStatEntity(
                    shotsTotal = stat("Total Shots"),
                    onTarget = stat("Shots On Target ( inc goals )"),
                    offTarget = stat("Shots Off Target (inc woodwork)"),
                    blocked = stat("Blocked Shots")
                ),
                passes = PassesStatEntity(
                    passesTotal = stat("Total Passes"),
                    passesSuccessfull = stat("Total Successful Passes ( Excl Crosses & Corners )"),
                    short = stat("Successful Short Passes"),
                    long = stat("Successful Long Passes"),
                    accurate = stat("Accurate Passes")
                ),
                cards = CardsStatEntity(
                    yellowCards = stat("Yellow Cards"),
                    redCards = stat("Total Red Cards")
                ),
                touches = stat("Touches"),
                duelsWon = stat("Duels won"),
                tackles = stat("Total Tackles"),
                tacklesWon = stat("Tackles Won"),
                saves = stat("Saves Made"),
                successLaunches = stat("Successful Launches"),
                successDribbles = stat("Successful Dribbles"),
                successCrossesAndCorners = stat("Successful Crosses & Corners"),
                ballsRecovery = stat("Recoveries"),
                foulsCommited = stat("Total Fouls Conceded"),
                foulsSustained = stat("Total Fouls Won"),
                blocks = stat("Blocks"),
                clearances = stat("Total Clearances"),
                punches = stat("Punches"),
                catches = stat("Catches")
            ),
            teamStat = TeamStatEntity(matches = team.getStatByName("Games Played").asInt ?: 0),
            playerBiography = null,
            positionType = mapPosition(player.position),
            storeUrl = null,
            playerImage = null
        )
    }

    /**
     * Case is ignored; any other text, or none, gives UNKNOWN.
     */
    private fun mapPosition(position: String?): PlayerPosition = when (position?.lowercase()) {
        "goalkeeper" -> PlayerPosition.GOALKEEPER
        "defender" -> PlayerPosition.DEFENDER
        "midfielder" -> PlayerPosition.MIDFIELDER
        "forward" -> PlayerPosition.FORWARD
        else -> PlayerPosition.UNKNOWN
    }
}
