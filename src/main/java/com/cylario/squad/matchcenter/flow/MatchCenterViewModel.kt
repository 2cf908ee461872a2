/*
 * Drives the match center screen. On creation it shows loading, picks the tabs for the competition
 * and starts the first load. subscribeData then polls match detail and standings together. Each
 * pair that arrives is published to the match and standings LiveData. It is also mapped, with the
 * home and away standing rows, into the ActiveMatchUi shown as content. Both polling and error
 * retries wait autorefreshIntervalInSeconds between attempts.
 */
package com.cylario.squad.matchcenter.flow

import androidx.lifecycle.MutableLiveData
import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.config.CompetitionType.CUP
import com.cylario.core.repositories.squad.MatchItem
import com.cylario.core.repositories.squad.OptaRepository
import com.cylario.core.repositories.squad.matchcenter.MatchCenterRepository
import com.cylario.core.repositories.squad.matchcenter.MatchCenterTab
import com.cylario.core.repositories.squad.matchcenter.MatchCenterTab.Type.RESULTS
import com.cylario.core.repositories.squad.matchcenter.MatchCenterTab.Type.STANDINGS
import com.cylario.squad.matchcenter.flow.mapper.MatchCenterUiMapper
import com.cylario.squad.matchcenter.flow.models.ActiveMatchUi
import com.galvimex.coreui.utils.extensions.handleError
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import com.galvimex.domainmodels.soccer.standing.SoccerStandingsEntity
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import org.koin.core.inject
import java.util.concurrent.TimeUnit

/**
 * competition may be null, in which case every tab is kept and standings are requested with null
 * competition and season ids.
 */
class MatchCenterViewModel(
    val matchId: String,
    val competition: CompetitionEntity?,
    val teamId: String
) : BaseStateViewModel<ActiveMatchUi>() {

    private val matchCenterMapper: MatchCenterUiMapper by inject()
    private val optaRepository: OptaRepository by inject()
    private val matchCenterRepository: MatchCenterRepository by inject()

    val tabs = MutableLiveData<List<MatchCenterTab>>()
    val match = MutableLiveData<MatchItem>()
    val standings = MutableLiveData<List<SoccerStandingsEntity>>()

    private val autorefreshIntervalInSeconds = 30L
    private val autorefreshStandingsIntervalInSeconds = 60L

    init {
        baseDataState.showLoadingScene()
        // Qualifiers have no standings or results tabs; cups have no standings tab
        if (competition?.isQualifiersMode == true) {
            // In qualifiers mode both STANDINGS and RESULTS pages are removed, whatever the
            // competition type.
            tabs.value = matchCenterRepository.getPages().filter {
                it.type != STANDINGS && it.type != RESULTS
            }
        } else {
            // For a CUP competition this predicate reduces to dropping STANDINGS. For any other
            // type, or a null competition, every page is kept.
            tabs.value = matchCenterRepository.getPages().filter {
                !(competition?.type == CUP &&
                        (competition.type != CUP || it.type == STANDINGS)
                        )
            }
        }
        firstLoad()
    }

    override fun subscribeData(force: Boolean): Disposable {
        // repeatWhen re-subscribes to both requests 30 seconds after each success. retryWhen
        // re-subscribes 30 seconds after each failure, once doOnError has shown the error state.
        // doOnSubscribe sits below both, so the loading scene appears once per subscribeData call,
        // not on every poll.
        return Singles.zip(
            optaRepository.getMatchDetail(matchId),
            optaRepository.getStandings(competition?.id, competition?.seasonId, teamId)
        ).repeatWhen { it.delay(autorefreshIntervalInSeconds, TimeUnit.SECONDS) }
            .observeOnMain()
            .doOnError { baseDataState.handleError() }
            .retryWhen { it.delay(autorefreshIntervalInSeconds, TimeUnit.SECONDS) }
            .doOnSubscribe { baseDataState.showLoadingScene() }
            .map { (matchDetail, standingStageList) ->
                match.value = matchDetail
                // Rows from all standing groups are flattened into one list, so a team is found
                // whichever group it sits in.
                standings.value = standingStageList.groups.flatMap { it.standings }
                matchCenterMapper.mapFrom(
                    matchDetail,
                    standingStageList.groups.flatMap { it.standings }.firstOrNull {
                        // firstOrNull gives null when a team has no row in any group, so the
                        // mapper can receive null for either side.
                        it.team.teamId == matchDetail.homeTeam.teamId
                    },
                    standingStageList.groups.flatMap { it.standings }.firstOrNull {
                        it.team.teamId == matchDetail.awayTeam.teamId
                    })
            }
            .subscribe({
                baseDataState.showContentScene(it)
            }, {
                baseDataState.handleError()
            })
    }
}
