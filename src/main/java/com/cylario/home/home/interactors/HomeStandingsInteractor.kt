/*
 * Builds the standings entry for the home screen for one competition. It requests standings by the
 * competition's id and season with the men's home team id, then flattens every group into one
 * list. An error becomes an ERROR-state entry that still carries the competition.
 */
package com.cylario.home.home.interactors

import com.cylario.core.SquadType
import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.home.ContentState
import com.cylario.core.repositories.home.HomeEntity
import com.cylario.core.repositories.home.HomeStandingsEntity
import com.cylario.core.repositories.squad.OptaRepository
import com.cylario.core.utils.Optional

import io.reactivex.Observable

internal class HomeStandingsInteractor(
    private val optaRepository: OptaRepository,
    private val configProvider: ConfigProvider
) {

    /**
     * This getter reads the config on every access, so each getStandings call uses the current
     * value.
     */
    private val teamId: String
        get() = configProvider.config.getHomeTeamId(SquadType.MEN)

    fun getStandings(competition: CompetitionEntity): Observable<Optional<HomeEntity>> {
        return optaRepository.getStandings(
            competitionId = competition.id,
            seasonId = competition.seasonId,
            teamId = teamId
        ).toObservable()
            .map {
                // Group boundaries are lost: two groups of four rows become one list of eight, in
                // group order.
                val standings = HomeStandingsEntity(
                    competition = competition,
                    contentState = ContentState.CONTENT,
                    standings = it.groups.flatMap { group -> group.standings }
                )
                Optional.of(HomeEntity(layoutType = HomeEntity.LayoutType.STANDINGS, homeItem = standings))
            }
            .onErrorReturn {
                // The error becomes a value with an empty standings list, so subscribers get an
                // entry instead of an error.
                Optional.of(
                    HomeEntity(
                        layoutType = HomeEntity.LayoutType.STANDINGS,
                        homeItem = HomeStandingsEntity(
                            competition = competition,
                            contentState = ContentState.ERROR,
                            standings = emptyList()
                        )
                    )
                )
            }
    }
}
