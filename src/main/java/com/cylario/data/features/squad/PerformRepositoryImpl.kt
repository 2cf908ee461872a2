/*
 * Fetches soccer standings and fixtures from the Perform API and turns the responses into domain
 * entities through the injected mappers. In standings, stages are sorted into layout order, each
 * stage becomes a group built from its "total" ranking, and team logos and names are filled in. In
 * fixtures, matches are mapped twice and tagged with the competition, the configured team names
 * and the squad type. Missing ids or names become empty strings and missing lists become empty
 * lists, so callers do not get nulls.
 */
package com.cylario.data.features.squad

import com.cylario.core.SquadType
import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.config.ConfigProvider
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.core.repositories.squad.perform.PerformRepository
import com.cylario.data.features.squad.mappers.DomainMatchMapper
import com.cylario.data.features.squad.mappers.PerformClubLogosMapper
import com.synedor.performservice.PerformSoccerApiService
import com.galvimex.domainmodels.soccer.standing.SoccerStandingGroupEntity
import com.galvimex.domainmodels.soccer.standing.SoccerStandingStageEntity
import com.galvimex.perfrommapper.soccer.SoccerMatchMapper
import com.galvimex.perfrommapper.soccer.SoccerStandingsMapper
import io.reactivex.Single

class PerformRepositoryImpl(
    private val performApi: PerformSoccerApiService,
    private val soccerStandingsMapper: SoccerStandingsMapper,
    private val soccerMatchMapper: SoccerMatchMapper,
    private val performLogosMapper: PerformClubLogosMapper,
    private val domainMatchMapper: DomainMatchMapper,
    private val configProvider: ConfigProvider
) : PerformRepository {

    /**
     * Config is read from the provider on every call, not cached, so later lookups see the current
     * config.
     */
    private fun getConfig() = configProvider.config
    private fun getTeamNames() = getConfig().teams

    override fun getStandings(seasonId: String?, teamId: String?): Single<SoccerStandingStageEntity> {
        // A null seasonId is sent as an empty string.
        return performApi.getStandings(seasonId = seasonId.orEmpty()).map { response ->

            // Order stages by vertical position, then by horizontal position
            val stages = response.stage?.sortedWith(Comparator { a, b ->
                if (a.vertical == b.vertical) a.horizontal - b.horizontal else a.vertical - b.vertical
            })

            // Groups are added in sorted stage order. A missing stage list gives a stage entity
            // with no groups.
            val groups = mutableListOf<SoccerStandingGroupEntity>()
            // Only the first division whose type is "total" is used. If there is none, or its
            // ranking is null, the group's standings are empty.
            stages?.map { stage ->
                groups.add(SoccerStandingGroupEntity(
                    id = stage.id ?: "",
                    name = stage.name ?: "",
                    standings = stage.division
                        ?.find { it.type == "total" }?.ranking?.mapNotNull { performStanding ->
                            soccerStandingsMapper.mapStandingsItem(performStanding)?.let {
                                // Rows the standings mapper returns as null are dropped. Kept rows
                                // get a logo URL looked up by team id, and null team names become
                                // empty strings.
                                it.copy(
                                    team = it.team.copy(
                                        logoImageUrl = performLogosMapper.mapFrom(it.team.teamId),
                                        name = it.team.name ?: "",
                                        shortName = it.team.shortName ?: ""
                                    )
                                )
                            }
                        }
                        ?: emptyList()
                ))
            }

            // A missing competition gives an entity with an empty id and an empty name.
            val competition = response.competition
            SoccerStandingStageEntity(
                id = competition?.id ?: "",
                name = competition?.name ?: "",
                groups = groups
            )
        }
    }

    override fun getFixtures(teamId: String?, competition: CompetitionEntity, seasonId: String, squadType: SquadType?): Single<List<MatchItem>> {
        // Matches the soccer mapper returns as null are dropped. Team names are fetched again from
        // config for each remaining match. A null match list gives an empty result.
        return performApi.getMatches(seasonId = seasonId, teamId = teamId).map { matches ->
            matches.matches
                ?.mapNotNull { item -> soccerMatchMapper.mapMatchEntity(item) }
                ?.map { domainMatchMapper.mapFrom(competition, it, getTeamNames(), squadType) }
                ?: emptyList()
        }
    }
}
