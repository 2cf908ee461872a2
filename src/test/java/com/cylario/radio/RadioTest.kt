/*
 * Plays tracks through the RadioManager from radioModule and checks what the app shows for them:
 * player states, the current track, the volume, the radio dialog and the now-playing notification.
 * setUp builds a fresh data graph and manager for each test and records each change of
 * playerState. tearDown undoes all of it, including the manager's static instance. The session
 * shadows registered in @Config let the manager's controller reach the service's session, so
 * commands and state cross between them in process. play, press and service drive the service the
 * way the system would, and waitFor steps the main looper until a condition holds.
 */
package com.cylario.radio

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import android.os.Looper.getMainLooper
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import com.cylario.app.di.radioModule
import com.cylario.core.radio.PlayerState
import com.cylario.core.radio.PlayerState.STATE_BUFFERING
import com.cylario.core.radio.PlayerState.STATE_ERROR
import com.cylario.core.radio.PlayerState.STATE_NONE
import com.cylario.core.radio.PlayerState.STATE_PAUSED
import com.cylario.core.radio.PlayerState.STATE_PLAYING
import com.cylario.core.radio.PlayerState.STATE_STOPPED
import com.cylario.core.radio.RadioManager
import com.cylario.core.radio.TrackEntity
import com.cylario.core.radio.competitionId
import com.cylario.core.radio.matchId
import com.cylario.core.radio.seasonId
import com.cylario.data.server.startStubServer
import com.cylario.data.startDataGraph
import com.cylario.home.radio.MilanMusicService
import com.cylario.home.radio.RadioDialogFragment
import com.cylario.radio.service.notification.NotificationController.Companion.NOW_PLAYING_NOTIFICATION
import com.cylario.stubserver.StubServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The radio as the app joins it: RadioManagerImpl (radioModule) bound to MilanMusicService from the
 * manifest, ExoPlayer reading the stand-in server's live audio, the Opta feed for the match status.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [BridgedMediaSession::class, BridgedMediaSession.Controller::class, BridgedMediaSession.Controls::class])
class RadioTest {

    private lateinit var app: Application
    private lateinit var radio: RadioManager
    private val states = mutableListOf<PlayerState>()
    /**
     * Consecutive equal values are recorded once, so PLAYING, PLAYING, PAUSED becomes [PLAYING,
     * PAUSED]; a state that comes back after a different one is recorded again.
     */
    private val recorder = Observer<PlayerState> { if (states.lastOrNull() != it) states += it }
    private val audio get() = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Robolectric's view of the notification manager, read afresh on each use.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun setUp() {
        // Set before anything binds; service() later reads the bound MilanMusicService out of
        // Robolectric's records.
        System.setProperty("robolectric.bindRealServices", "true")
        app = ApplicationProvider.getApplicationContext()
        val koin = startDataGraph(app)
        loadKoinModules(radioModule)
        radio = koin.get()
        // The observer is added right after the manager is obtained, so the manager's first state
        // is recorded too, as the NONE in the first test shows.
        radio.playerState.observeForever(recorder)
    }

    @After
    fun tearDown() {
        radio.playerState.removeObserver(recorder)
        stopKoin()
        // Removes the TestScheduler handler that one test installs, so later tests get the normal
        // computation scheduler.
        RxJavaPlugins.reset()
        // the manager is a process-wide singleton; each test has its own application
        RadioManagerImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        System.clearProperty("robolectric.bindRealServices")
    }

    @Test
    fun playsATrackThroughTheService() {
        play(track("live-it.mp3", "2003"))
        // The exact list shows each state once, in this order, with nothing in between.
        assertEquals(listOf(STATE_NONE, STATE_BUFFERING, STATE_PLAYING), states)
        // the track comes back from the session's metadata, extras included
        waitFor { radio.currentTrack.value?.matchId == "2003" }
        assertEquals("Milan - Inter", radio.currentTrack.value?.title)
        assertEquals("21", radio.currentTrack.value?.competitionId)
        assertFalse(radio.isStopped)
    }

    @Test
    fun pausesAndResumes() {
        play(track("live-it.mp3", "2003"))
        radio.pause()
        waitFor { radio.playerState.value == STATE_PAUSED }
        radio.togglePlay()
        waitFor { radio.playerState.value == STATE_PLAYING }
    }

    @Test
    fun stops() {
        play(track("live-it.mp3", "2003"))
        radio.stop()
        waitFor { radio.playerState.value == STATE_NONE }
        assertTrue(radio.isStopped)
        // The service leaves the foreground on stop, not only the player.
        assertTrue(shadowOf(service()).isForegroundStopped)
    }

    @Test
    fun aStopAfterAPauseTakesTheNotificationDown() {
        play(track("live-it.mp3", "2003"))
        radio.pause()
        waitFor { radio.playerState.value == STATE_PAUSED }
        radio.stop()
        waitFor { radio.playerState.value == STATE_NONE }
        // Stopping from paused must also take the notification down, not only stopping from
        // playing.
        assertNull(notifications.getNotification(NOW_PLAYING_NOTIFICATION))
    }

    @Test
    fun setsTheVolume() {
        // before the browser connects the command is ignored (it used to throw)
        radio.setVolume(9)
        waitFor { radio.isConnected.value == true }
        // The maximum comes through the bridged PlaybackInfo, which reads the music stream.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), radio.maxVolume)
        radio.setVolume(4)
        waitFor { radio.volume.value == 4 }
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(4, radio.getVolume())
    }

    @Test
    fun theDialogControlsTheRadio() {
        play(track("live-it.mp3", "2003"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialogFragment = RadioDialogFragment()
        dialogFragment.show(activity.supportFragmentManager, "")
        waitFor { radio.currentTrack.value?.matchId == "2003" }
        val dialog = dialogFragment.requireDialog()
        // The track's two-line description shows here on one line, joined by a space.
        assertEquals("Serie A live", dialog.findViewById<TextView>(R.id.description).text.toString())
        val playPause = dialog.findViewById<ImageView>(R.id.playPauseButton)
        // createdFromResId names the drawable resource the button shows, which is the pause icon
        // while playing.
        assertEquals(R.drawable.ic_pause, shadowOf(playPause.drawable).createdFromResId)

        playPause.performClick()
        waitFor { radio.playerState.value == STATE_PAUSED }
        assertEquals(R.drawable.ic_play, shadowOf(playPause.drawable).createdFromResId)

        val volume = dialog.findViewById<SeekBar>(R.id.volume)
        // Calling the listener with fromUser true acts as a drag by the user.
        shadowOf(volume).onSeekBarChangeListener.onProgressChanged(volume, 3, true)
        waitFor { audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 3 }

        dialog.findViewById<android.view.View>(R.id.stopButton).performClick()
        waitFor { radio.playerState.value == STATE_NONE }
        // Stopping from the dialog also dismisses it.
        assertFalse(dialogFragment.isAdded)
    }

    @Test
    fun theNotificationPausesAndPlays() {
        play(track("live-it.mp3", "2003"))
        // The notification's title extra carries the track title once the track is playing.
        waitFor { notifications.getNotification(NOW_PLAYING_NOTIFICATION)?.extras?.getString("android.title") == "Milan - Inter" }
        val playing = notifications.getNotification(NOW_PLAYING_NOTIFICATION)
        assertEquals(NOW_PLAYING_NOTIFICATION, shadowOf(service()).lastForegroundNotificationId)
        assertEquals(R.drawable.exo_controls_pause, playing.actions.single().icon)

        // The single action toggles: pause while playing, play while paused.
        press(playing.actions.single())
        waitFor { radio.playerState.value == STATE_PAUSED }
        waitFor { notifications.getNotification(NOW_PLAYING_NOTIFICATION).actions.single().icon == R.drawable.exo_controls_play }

        press(notifications.getNotification(NOW_PLAYING_NOTIFICATION).actions.single())
        waitFor { radio.playerState.value == STATE_PLAYING }
    }

    @Test
    fun stopsWhenTheMatchIsNoLongerLive() {
        val clock = TestScheduler()
        // Work on the computation scheduler, the live-match check included, then runs only when
        // the test advances this clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // match 2003 is in its second half: the radio goes on
        play(track("live-it.mp3", "2003"))
        // One minute of scheduler time lets a check run, and idling the looper delivers any state
        // change it makes.
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        shadowOf(getMainLooper()).idle()
        assertEquals(STATE_PLAYING, radio.playerState.value)

        // match 2001 is over: the next check stops the radio
        radio.stop()
        waitFor { radio.playerState.value == STATE_NONE }
        play(track("live-en.mp3", "2001"))
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        waitFor { radio.playerState.value == STATE_NONE }
    }

    @Test
    fun theStatesGoThroughBufferingPlayingPausedStoppedAndError() {
        play(track("live-it.mp3", "2003"))
        radio.pause()
        waitFor { radio.playerState.value == STATE_PAUSED }
        radio.resume()
        waitFor { radio.playerState.value == STATE_PLAYING }
        // the stream ends after its 90 s: stopped
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(91))
        waitFor { radio.playerState.value == STATE_STOPPED }
        // a stream the server doesn't have: error, and the radio counts as stopped
        radio.requirePlay(track("missing.mp3", "2003"))
        waitFor { radio.playerState.value == STATE_ERROR }
        assertTrue(radio.isStopped)
        // (a new track passes through NONE, which the manager's postValue may fold away)
        assertEquals(
            listOf(STATE_BUFFERING, STATE_PLAYING, STATE_PAUSED, STATE_PLAYING, STATE_STOPPED, STATE_BUFFERING, STATE_ERROR),
            states.filter { it != STATE_NONE }
        )
        // resuming after an error asks for the same track again
        states.clear()
        radio.resume()
        waitFor { states.filter { it != STATE_NONE } == listOf(STATE_BUFFERING, STATE_ERROR) }
    }

    private fun play(track: TrackEntity) {
        // Commands sent before the browser connects are ignored, so play waits for the connection
        // first.
        waitFor { radio.isConnected.value == true }
        radio.requirePlay(track)
        waitFor { radio.playerState.value == STATE_PLAYING }
    }

    /** A notification action as the system sends it: MediaButtonReceiver, then the service it starts. */
    private fun press(action: android.app.Notification.Action) {
        // Drains services started earlier, so the one read after send is the one this action
        // started.
        while (shadowOf(app).nextStartedService != null) Unit
        action.actionIntent.send()
        shadowOf(getMainLooper()).idle()
        // Robolectric only records the started service, so its intent is handed to the bound
        // instance by hand, with start id 1.
        service().onStartCommand(shadowOf(app).nextStartedService, 0, 1)
    }

    /** The service instance Robolectric bound for the manager. */
    private fun service(): MilanMusicService {
        // Reads private fields of Robolectric's instrumentation shadow by name; single() requires
        // exactly one bound service.
        val instrumentation = Shadow.extract<ShadowInstrumentation>(ShadowInstrumentation.getInstrumentation())
        val bound = ShadowInstrumentation::class.java.getDeclaredField("realBoundServices").apply { isAccessible = true }.get(instrumentation)
        val records = bound.javaClass.getDeclaredField("records").apply { isAccessible = true }.get(bound) as Map<*, *>
        val record = records.values.single()!!
        return record.javaClass.getDeclaredField("service").apply { isAccessible = true }.get(record) as MilanMusicService
    }

    private fun track(stream: String, match: String) =
        TrackEntity(7L, "http://localhost:8089/web/audio/$stream", "Milan - Inter", "Serie A\nlive").apply {
            competitionId = "21"
            seasonId = "2019"
            matchId = match
        }

    /**
     * The looper is idled before each check, so a condition that is already met costs one idle; on
     * timeout, the message lists the recorded states.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out; states $states" }
            Thread.sleep(10)
        }
    }

    companion object {
        private lateinit var server: StubServer

        /**
         * The server is started once for the class, before any test, and stopped after the last
         * one.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = startStubServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
