/*
 * Backs man-of-the-match screens from the remote vote service, the men's squad list from Kentico
 * content and a local vote table. Voting posts remotely and then stores the choice locally.
 * isVoted streams that stored choice.
 */
package com.cylario.data.features.man_of_match

import com.cylario.core.SquadType
import com.cylario.core.repositories.kentico.KenticoContentRepository
import com.cylario.core.repositories.man_of_match.ManOfMatchRepository
import com.cylario.core.repositories.man_of_match.ManOfMatchResponseEntity
import com.cylario.core.repositories.man_of_match.VoteEntity
import com.cylario.core.utils.Optional
import com.cylario.data.database.ManOfMatchDao
import com.cylario.data.database.entities.ManOfMatchData
import com.cylario.data.features.man_of_match.models.ManOfMatchMapper

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

class ManOfMatchRepositoryImpl(private val apiService: ManOfMatchApiService,
                               private val manOfMatchMapper: ManOfMatchMapper,
                               private val bgScheduler: Scheduler,
                               private val dao: ManOfMatchDao,
                               private val kenticoContentRepository: KenticoContentRepository): ManOfMatchRepository {

    override fun getPlayers(matchId: String): Single<Optional<ManOfMatchResponseEntity>> {
        // zip waits for both sources, so a failure in either one fails the pair.
        return Singles.zip(
                apiService.getPlayers(),
                kenticoContentRepository.getPlayersList(SquadType.MEN, true)
        ).map { (players, list) ->
            Optional.of(manOfMatchMapper.mapPlayers(players, matchId, list))
        }.onErrorReturn {
            // On any error, players are mapped from empty lists, so callers get a present Optional
            // instead of an error.
            Optional.of(manOfMatchMapper.mapPlayers(emptyList(), matchId, emptyList()))
        }
    }

    override fun vote(id: String, matchId: String, playerId: String): Single<Boolean> {
        // The local record is written only after the remote vote succeeds, and the result is true
        // once that write completes.
        return apiService.vote(id)
                .flatMap { addVote(matchId, playerId).toSingleDefault(true) }
    }

    override fun addVote(matchId: String, playerId: String): Completable {
        return asCompletable {
            dao.insert(ManOfMatchData(matchId, playerId, true))
        }
    }

    override fun isVoted(matchId: String): Flowable<VoteEntity> {
        // Only the first row is used, and with no row the result is not voted with a null player.
        return dao.get(matchId).map {
            it.firstOrNull().let { data ->
                VoteEntity(data?.voted ?: false, data?.player)
            }
        }
    }

    private fun asCompletable(delegate: () -> Unit): Completable {
        // fromAction defers the DAO call until subscription, and subscribeOn runs it on the
        // background scheduler.
        return Completable.fromAction(delegate).subscribeOn(bgScheduler)
    }
}
