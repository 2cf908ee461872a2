/*
 * Hosts a Dailymotion-backed video player inside a FrameLayout and feeds it media entities to
 * play. The init block builds the player view and a MilanControllerView, joins their presenters
 * through one VideoPlayerPresenter, and wraps them in a VideoPlayerView that fills the frame. It
 * also replaces the player's WebViewClient, so the WebView serves bundled fonts itself and hands
 * every navigation to an external ACTION_VIEW intent. Callers attach a Lifecycle, choose the
 * source with setVideoUi or playDmVideo, and read playback through state and playerState, which
 * come from the player's presenter.
 */
package com.cylario.media.video.playlist.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle

import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.media.video.common.VideoUI
import com.dailymotion.android.player.sdk.PlayerWebView
import com.galvimex.dioptra.core.MediaControls
import com.galvimex.dioptra.core.PlaybackState
import com.galvimex.dioptra.core.PlayerState
import com.galvimex.dioptra.core.ScreenMode
import com.galvimex.dioptra.core.SimpleObserver
import com.galvimex.dioptra.core.Source
import com.galvimex.dioptra.core.VideoPlayback
import com.galvimex.dioptra.core.VideoPlayerPresenter
import com.galvimex.dioptra.core.VideoPlayerView
import com.galvimex.dioptra.dm.DmPlayerView

import io.reactivex.Observable

import java.io.IOException

import timber.log.Timber

class MilanVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val dm: DmPlayerView
    private val player: VideoPlayerView<*, DmPlayerView, *, String, *, *>
    private val controls: MilanControllerView
    var screenModeListener: (ScreenMode) -> Unit = {}
    val state: SimpleObserver<PlaybackState>
        get() = dm.presenter.state
    val playerState: Observable<PlayerState>
        get() = dm.presenter.playerState

    val ASSETS_SCHEME = "asset://"

    init {
        dm = DmPlayerView(context)
        controls = MilanControllerView(context)
        // The lambda reads screenModeListener each time it fires, so a listener assigned after
        // construction still receives the controller's screen mode changes.
        controls.screenModeListener = { screenModeListener(it) }
        // Controller input and player playback share this presenter, which is why both presenters
        // are cast to the core interfaces it takes.
        val playerPresenter = VideoPlayerPresenter(controls.presenter as MediaControls, dm.presenter as VideoPlayback<String>)
        player = VideoPlayerView(
            context,
            controls,
            dm,
            playerPresenter)
        (dm as PlayerWebView).setWebViewClient(object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
                var resp: WebResourceResponse? = null
                if (url.startsWith(ASSETS_SCHEME)) {
                    val suffix = url.substring(ASSETS_SCHEME.length)
                    if (suffix.endsWith(".ttf") || suffix.endsWith(".otf")) {
                        try {
                            val assetManager = context.assets
                            val fontStream = assetManager.open(suffix)
                            // Only the API 21 constructor takes a status and headers. Older
                            // devices get the three-argument form, with no CORS header.
                            resp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                val headers = HashMap<String, String>()
                                headers["Access-Control-Allow-Origin"] = "*" // enables CORS
                                WebResourceResponse("font/ttf", "UTF-8", 200, "OK", headers, fontStream)
                            } else {
                                WebResourceResponse("font/ttf", "UTF-8", fontStream)
                            }
                            return resp
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }
                }
                return resp
            }

            // Returns true even when startActivity throws, so the WebView never follows a link
            // itself and a failed launch is silently dropped.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    Timber.e("webview redirect to %s", url)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (ignored: Exception) {
                }

                //returning true means you handled this event, false will let the webview handle it
                return true
            }
        })
        addView(player, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun  setLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(player)
    }

    fun  setFullScreen(fullScreen: Boolean) {
        // Toggles only when the requested mode differs from the current one. With fullScreen =
        // true and the mode already FULLSCREEN, nothing happens.
        if (fullScreen != (controls.presenter.screenMode.value == ScreenMode.FULLSCREEN)) controls.toggleFullScreen()
    }

    fun  setVideoUi(videoUI: VideoUI) {
        // An entity without a dailyMotionId leaves both the controls and the current source
        // unchanged.
        videoUI.entity.dailyMotionId?.let {
            controls.setVideoUi(videoUI)
            player.setSource(Source(it))
        }
    }

    fun  playDmVideo(video: MediaEntity) {
        // Unlike setVideoUi, this always calls setSource, passing null when the entity has no
        // dailyMotionId.
        player.setSource(video.dailyMotionId?.let { Source(it) })
        controls.setVideoUi(video)
    }
}
