/*
 * Runs the controller view and the player view together under Robolectric, joined by
 * VideoPlayerPresenter, and checks what the controls show as playback moves. Each view exposes its
 * own presenter. The test then reads labels, icons and panel visibility from the controller and
 * the position from the player. Two clocks must both be moved: timed Rx work advances only through
 * `advanceTimeBy`, and playback time advances only through the looper's `idleFor`. `click()` moves
 * both clocks, so a tap's effect has landed before the next assertion.
 */
package com.galvimex.dioptra

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.galvimex.dioptra.core.Source
import com.galvimex.dioptra.core.VideoPlayerPresenter
import com.galvimex.dioptra.core.VideoPlayerView
import com.galvimex.dioptra.dm.DmPlayerView
import com.galvimex.dioptra.simplecontroller.R
import com.galvimex.dioptra.simplecontroller.SimpleControllerView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The Dailymotion player (with the SDK stand-in) and the simple controls, joined by
 * VideoPlayerPresenter. RxJava's computation scheduler (click debounce, hide timeout) is a
 * TestScheduler; the main looper runs the player clock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoPlayerTest {

    /**
     * Installed in setUp, so Rx computation time stands still until a test advances it.
     */
    private val scheduler = TestScheduler()
    private lateinit var controls: SimpleControllerView
    private lateinit var dm: DmPlayerView

    @Before
    fun setUp() {
        // Set before the views are built, so they pick up this scheduler. tearDown resets it so
        // later tests get the real schedulers.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        controls = SimpleControllerView(context)
        dm = DmPlayerView(context)
        val presenter = VideoPlayerPresenter(controls.presenter, dm.presenter)
        // Setting the source starts the load. The idle() after it lets the load finish, which is
        // why the first test sees 02:00 and the pause icon without a tap.
        VideoPlayerView(context, controls, dm, presenter).setSource(Source("x7video"))
        idle()
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * Runs the main-looper tasks due within the span and advances the looper clock. With 0 it runs
     * only what is already due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun <T : View> view(id: Int): T = controls.findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /**
     * Icons are compared by the resource id the drawable was created from.
     */
    private fun icon(id: Int) = shadowOf(view<ImageView>(id).drawable).createdFromResId

    private fun click(id: Int) {
        view<View>(id).performClick()
        // 100 ms on the Rx clock lets the delayed click handler fire. The looper then runs what
        // that handler posted.
        scheduler.advanceTimeBy(100, TimeUnit.MILLISECONDS)
        idle()
    }

    @Test
    fun playsPausesAndSeeksWithTimeLabels() {
        // loading starts playback at 0 of the stand-in's 2 minutes
        assertEquals("02:00", text(R.id.totalTime))
        assertEquals("00:00", text(R.id.currentTime))
        assertEquals(R.drawable.dioptra_ic_controls_pause, icon(R.id.play))
        // Five seconds of looper time move the label from 00:00 to 00:05.
        idle(5_000)
        assertEquals("00:05", text(R.id.currentTime))

        click(R.id.play)
        assertEquals(R.drawable.dioptra_ic_controls_play, icon(R.id.play))
        idle(3_000)
        // Paused, so three more seconds leave the label at 00:05.
        assertEquals("00:05", text(R.id.currentTime))

        // dragging shows the dragged time; releasing at half the bar seeks to 1:00
        val seekBar = view<SeekBar>(R.id.seekBar)
        // The listener is called by hand because setting progress in code reports fromUser as
        // false. The explicit true below is what counts as a user drag.
        val drag = shadowOf(seekBar).onSeekBarChangeListener
        drag.onStartTrackingTouch(seekBar)
        seekBar.progress = seekBar.max / 2
        drag.onProgressChanged(seekBar, seekBar.max / 2, true)
        // 500 of 1000 on a 2:00 video is 1:00. The label follows the drag before any seek happens.
        assertEquals("01:00", text(R.id.currentTime))
        drag.onStopTrackingTouch(seekBar)
        idle()
        assertEquals(60_000L, dm.position)

        click(R.id.play)
        idle(2_000)
        // Resumed at 60 s, two seconds give 62 s. 62 × 1000 / 120 = 516.7, which the bar shows as
        // 517.
        assertEquals("01:02", text(R.id.currentTime))
        // 62 s of 120 s on a bar of 1000
        assertEquals(517, seekBar.progress)
    }

    @Test
    fun controlsShowOnTapHideAfterTimeoutAndSwitchMuteAndScreenMode() {
        val panel = view<View>(R.id.controls_panel)
        // The panel starts hidden after load.
        assertEquals(View.GONE, panel.visibility)

        val now = SystemClock.uptimeMillis()
        // A down and an up at the same time and spot make one tap.
        controls.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        controls.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0))
        idle()
        assertEquals(View.VISIBLE, panel.visibility)
        // Still visible after 2 s and gone after 3 s, so the hide timer fires in between.
        scheduler.advanceTimeBy(2, TimeUnit.SECONDS)
        idle()
        assertEquals(View.VISIBLE, panel.visibility)
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        idle()
        assertEquals(View.GONE, panel.visibility)

        click(R.id.muteButton)
        assertEquals(R.drawable.dioptra_ic_controls_volume_off, icon(R.id.muteButton))
        // A second click returns the mute icon to its start state.
        click(R.id.muteButton)
        assertEquals(R.drawable.dioptra_ic_controls_volume_on, icon(R.id.muteButton))
        click(R.id.fullScreenButton)
        assertEquals(R.drawable.dioptra_ic_controls_fullscreen_exit, icon(R.id.fullScreenButton))
    }
}
