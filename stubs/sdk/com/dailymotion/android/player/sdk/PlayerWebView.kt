// Stand-in for the Dailymotion player SDK's PlayerWebView (com.dailymotion.dailymotion-sdk-android,
// not served by any registry here). It is not a player: it renders a placeholder page for the video
// and runs a clock of its own, reporting the player events the app reads (apiready, durationchange,
// start, playing, pause, seeked, timeupdate, progress, end, volumechange), so that the app's player
// controls work. Every video lasts DURATION_MS.
package com.dailymotion.android.player.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.webkit.WebView
import com.dailymotion.android.player.sdk.events.PlayerEvent

open class PlayerWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private companion object {
        const val DURATION_MS = 120_000L
        const val BUFFER_AHEAD_MS = 10_000L
        const val TICK_MS = 250L
    }

    private val clock = Handler(Looper.getMainLooper())
    private var listener: ((PlayerEvent) -> Unit)? = null
    private var apiReady = false
    private var videoId: String? = null
    private var positionMs = 0L
    private var playing = false
    private var paused = false
    private var lastTickAt = 0L
    private val tick = object : Runnable {
        override fun run() {
            advance()
            send("timeupdate")
            send("progress")
            if (positionMs >= DURATION_MS) {
                playing = false
                send("end")
            } else {
                clock.postDelayed(this, TICK_MS)
            }
        }
    }

    /** Playback position, in milliseconds. */
    val position: Long
        get() = positionMs

    /** Duration of the loaded video, in seconds (0 before a load). */
    val duration: Double
        get() = if (videoId == null) 0.0 else DURATION_MS / 1000.0

    /** Buffered position, in seconds: a little ahead of the playback position. */
    val bufferedTime: Double
        get() = if (videoId == null) 0.0 else minOf(DURATION_MS, positionMs + BUFFER_AHEAD_MS) / 1000.0

    fun setPlayerEventListener(listener: (PlayerEvent) -> Unit) {
        this.listener = listener
    }

    /**
     * Loads the video and starts playing it, from params["start"] seconds if given.
     */
    @JvmOverloads
    fun load(videoId: String, params: Map<String, Any> = emptyMap()) {
        stopClock()
        playing = false
        this.videoId = videoId
        val start = (params["start"] as? Number)?.toDouble() ?: 0.0
        positionMs = (start * 1000).toLong().coerceIn(0L, DURATION_MS)
        loadDataWithBaseURL(null, "<html><body style=\"background:#000;color:#fff\">Dailymotion $videoId</body></html>",
            "text/html", "utf-8", null)
        if (!apiReady) {
            apiReady = true
            send("apiready")
        }
        send("durationchange")
        send("timeupdate")
        send("progress")
        send("start")
        play()
    }

    /** The placeholder page has no controls of its own to show or hide. */
    fun showControls(visible: Boolean) = Unit

    fun play() {
        if (videoId == null || playing) return
        if (positionMs >= DURATION_MS) positionMs = 0L
        playing = true
        send("playing")
        startClock()
    }

    fun pause() {
        if (!playing) return
        advance()
        playing = false
        stopClock()
        send("pause")
    }

    /** Moves to the given time, in seconds, within the video. */
    fun seek(time: Double) {
        if (videoId == null) return
        advance()
        positionMs = (time * 1000).toLong().coerceIn(0L, DURATION_MS)
        send("seeked")
        send("timeupdate")
    }

    fun mute() = send("volumechange")

    fun unmute() = send("volumechange")

    /** Like a paused page's timers, the clock stands still until onResume. */
    override fun onPause() {
        advance()
        paused = true
        stopClock()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        paused = false
        startClock()
    }

    override fun destroy() {
        clock.removeCallbacksAndMessages(null)
        listener = null
        super.destroy()
    }

    private fun startClock() {
        if (!playing || paused) return
        lastTickAt = SystemClock.uptimeMillis()
        clock.removeCallbacks(tick)
        clock.postDelayed(tick, TICK_MS)
    }

    private fun stopClock() {
        clock.removeCallbacks(tick)
    }

    private fun advance() {
        if (!playing || paused) return
        val now = SystemClock.uptimeMillis()
        positionMs = minOf(DURATION_MS, positionMs + now - lastTickAt)
        lastTickAt = now
    }

    /** Events reach the listener later on the main thread, as from the page's script. */
    private fun send(name: String) {
        clock.post { listener?.invoke(PlayerEvent(name, "event=$name")) }
    }
}
