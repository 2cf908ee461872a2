package com.cylario.data.features.man_of_match.models

import com.cylario.core.repositories.man_of_match.ManOfMatchPlayerEntity
import com.cylario.core.repositories.man_of_match.ManOfMatchResponseEntity
import com.cylario.core.repositories.squad.players.PlayerEntity
import com.galvimex.utils.SportsUtils
import java.math.BigDecimal
import java.util.Locale

class ManOfMatchMapper {

    fun mapPlayers(
        manOfMatchResponse: List<ManOfMatchResponse>,
        matchId: String,
        configPlayers: List<PlayerEntity>
    ): ManOfMatchResponseEntity {

        // Picks the first entry whose match id, without its letter prefix, equals matchId and whose
        // status, lowercased with the root locale, is live or fixture. If none
        // qualifies, the result has empty strings and no players.
        val manOfMatch = manOfMatchResponse.firstOrNull {
            val matchValid = SportsUtils.extractId(it.match) == matchId
            val status = it.status.orEmpty().lowercase(Locale.ROOT)
            val statusValid = status == Status.LIVE.value || status == Status.FIXTURE.value
            matchValid && statusValid
        }

        // The config player is the one whose id equals providerId without its letter prefix.
        val players = manOfMatch?.players?.map { playerModel ->
            val configPlayer =
                configPlayers.firstOrNull { SportsUtils.extractId(playerModel.providerId) == it.playerId }
            // Numeric percentages are rounded half-up to one decimal, so "12.25" becomes "12.3".
            // Non-numeric text is passed through unchanged.
            ManOfMatchPlayerEntity(
                id = playerModel.id.orEmpty(),
                firstName = playerModel.firstname.orEmpty(),
                lastName = playerModel.lastname.orEmpty(),
                knownName = playerModel.knownname.orEmpty(),
                votes = playerModel.votes ?: 0,
                percent = playerModel.percentage?.toDoubleOrNull()
                    ?.let { BigDecimal.valueOf(it).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble().toString() }
                    ?: playerModel.percentage.orEmpty(),
                motmId = playerModel.motmId.orEmpty(),
                providerId = playerModel.providerId.orEmpty(),
                number = playerModel.number.orEmpty(),
                playerEntity = configPlayer,
                smallImage = configPlayer?.playerImage?.small,
                mediumImage = configPlayer?.playerImage?.medium
            )
        }

        return ManOfMatchResponseEntity(
            id = manOfMatch?.id.orEmpty(),
            matchId = manOfMatch?.match.orEmpty(),
            status = manOfMatch?.status.orEmpty(),
            players = players ?: emptyList()
        )
    }

    enum class Status(val value: String) {
        LIVE("live"),
        FIXTURE("fixture")
    }
}
