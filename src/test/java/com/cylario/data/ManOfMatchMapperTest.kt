/*
 * Parses a hand-written man-of-the-match JSON list with Gson and runs ManOfMatchMapper.mapPlayers
 * over it. It checks which vote is chosen for a match id, how percentages are rounded and how
 * candidates are joined to squad players by provider id.
 */
package com.cylario.data

import com.cylario.core.repositories.squad.players.PlayerEntity
import com.cylario.core.repositories.squad.players.PlayerImageEntity
import com.cylario.core.repositories.squad.players.PlayerPosition
import com.cylario.data.features.man_of_match.models.ManOfMatchMapper
import com.cylario.data.features.man_of_match.models.ManOfMatchResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ManOfMatchMapperTest {

    /**
     * The candidates' percentages cover a value that rounds, a whole number and one that is not a
     * number, and their provider ids p4 and p45 overlap as text.
     */
    private val response: List<ManOfMatchResponse> = Gson().fromJson(
        """[
          {"id":"v1","match":"g1234","status":"Live","players":[{"id":"x"}]},
          {"id":"v2","match":"g12","status":"Closed","players":[{"id":"y"}]},
          {"id":"v3","match":"g12","status":"Fixture","total_votes":3,"players":[
            {"id":"c1","firstname":"Ada","lastname":"Rossi","votes":2,"percentage":"12.25","player_provider_id":"p45"},
            {"id":"c2","votes":1,"percentage":"40","player_provider_id":"p4"},
            {"id":"c3","percentage":"n/a","player_provider_id":"p999"}]}
        ]""",
        object : TypeToken<List<ManOfMatchResponse>>() {}.type
    )

    /**
     * Squad player with only an id and images whose small and medium URLs are the id prefixed with
     * s and m, so image fields trace back to the matched player.
     */
    private fun player(id: String) = PlayerEntity(id, null, null, null, null, null, null, null,
        PlayerPosition.UNKNOWN, null, PlayerImageEntity("s$id", "m$id", null))

    @Test
    fun picksTheOpenVoteOfTheMatchAndRoundsPercentages() {
        val motm = ManOfMatchMapper().mapPlayers(response, "12", listOf(player("4"), player("45")))

        // "g1234" is another match and v2 is closed
        assertEquals("v3", motm.id)
        // 12.25 is expected as 12.3 and 40 as 40.0, while the unparseable n/a is passed through
        // unchanged.
        assertEquals(listOf("12.3", "40.0", "n/a"), motm.players.map { it.percent })
        // the config player is the one of the provider id, not one whose id it contains
        assertEquals(listOf("45", "4", null), motm.players.map { it.playerEntity?.playerId })
        assertEquals("s45", motm.players[0].smallImage)
        assertNull(motm.players[2].mediumImage)

        // With no vote for the match, the result has an empty id and no players instead of an
        // error.
        val none = ManOfMatchMapper().mapPlayers(response, "99", emptyList())
        assertTrue(none.players.isEmpty() && none.id.isEmpty())
    }
}
