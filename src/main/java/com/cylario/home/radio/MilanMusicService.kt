/*
 * Keeps radio playback tied to a live match. The service watches the player state from creation to
 * destruction. While a session is open, it polls the result of the current track's match every
 * minute. It stops playback once that result is missing or no longer LIVE. One disposable holds
 * the running poll, so only the player-state observer starts or ends it.
 */
package com.cylario.home.radio

import android.app.PendingIntent
import android.content.Intent
import androidx.lifecycle.Observer
import com.cylario.core.radio.PlayerState
import com.cylario.core.radio.RadioManager
import com.cylario.core.radio.TrackSource
import com.cylario.core.radio.competitionId
import com.cylario.core.radio.matchId
import com.cylario.core.radio.seasonId
import com.cylario.core.repositories.squad.MatchStatus
import com.cylario.core.repositories.squad.OptaRepository
import com.cylario.home.MainActivity
import com.cylario.radio.service.MusicService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import java.util.concurrent.TimeUnit

class MilanMusicService : MusicService() {
    private val trackSource: TrackSource by inject()
    private val radioManager: RadioManager by inject()
    internal val optaRepository: OptaRepository by inject()
    private var matchStatusDisposable: Disposable? = null

    /**
     * Every state with an open session, including paused and error, keeps polling. Any other state
     * ends the poll, so a stopped player makes no match requests.
     */
    private val playerStateObserver = Observer<PlayerState> {
        when(it) {
            PlayerState.STATE_BUFFERING,
            PlayerState.STATE_PLAYING,
            PlayerState.STATE_PAUSED,
            PlayerState.STATE_ERROR,
            PlayerState.STATE_CONNECTING -> startRefreshMatchStatus()
            else -> stopListenMatchStatus()
        }
    }

    override fun provideTrackSource(): TrackSource = trackSource

    /**
     * Tapping the notification reopens MainActivity. SINGLE_TOP reuses an instance already on top
     * instead of stacking another one.
     */
    override fun createLaunchIntent() =
            PendingIntent.getActivity(this, 0, Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }, PendingIntent.FLAG_IMMUTABLE)

    override fun onCreate() {
        super.onCreate()

        // observeForever has no lifecycle owner, so onDestroy must remove this observer or it
        // keeps the service referenced.
        radioManager.playerState.observeForever(playerStateObserver)
    }

    override fun onDestroy() {
        super.onDestroy()

        radioManager.playerState.removeObserver(playerStateObserver)
        stopListenMatchStatus()
    }

    private fun startRefreshMatchStatus() {
        // This guard prevents a second poll. stopListenMatchStatus disposes the poll but leaves
        // the field set, so the isDisposed check is what lets a later state change start polling
        // again.
        if (matchStatusDisposable == null || matchStatusDisposable!!.isDisposed) {
            radioManager.currentTrack.value?.let {
                matchStatusDisposable?.dispose()
                val competitionId = it.competitionId
                val seasonId = it.seasonId
                val matchId = it.matchId
                // Without all three ids the match cannot be looked up, so no poll starts and this
                // service never stops playback.
                if (competitionId != null && seasonId != null && matchId != null) {
                    // The first check runs 60 seconds after start, then every 60 seconds. On any
                    // error, retry resubscribes to the interval itself, so the next check comes 60
                    // seconds after the failure.
                    matchStatusDisposable = Observable.interval(AUTO_REFRESH_INTERVAL_IN_SECONDS,
                            AUTO_REFRESH_INTERVAL_IN_SECONDS, TimeUnit.SECONDS)
                        .switchMap { optaRepository.findMatchResult(competitionId, seasonId, matchId).toObservable() }
                        .retry()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (it.isPresent) {
                                if (it.get().matchStatus != MatchStatus.LIVE)
                                    radioManager.stop()
                            } else {
                                radioManager.stop()
                            }
                        }
                }
            }
        }
    }

    private fun stopListenMatchStatus() {
        matchStatusDisposable?.dispose()
    }

    companion object {
        /**
         * Intervallo in secondi di tempo di refresh dei dati.
         */
        private const val AUTO_REFRESH_INTERVAL_IN_SECONDS = 60L
    }
}
