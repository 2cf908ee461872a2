/*
 * Hosts the Dailymotion web player with its controls hidden on a transparent background, and
 * creates the presenter that drives it, handing itself to that presenter.
 */
package com.galvimex.dioptra.dm

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.dailymotion.android.player.sdk.PlayerWebView
import com.galvimex.dioptra.core.IVideoPlaybackPresenter

class DmPlayerView @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0) : PlayerWebView(context, attrs, defStyleAttr), IVideoPlaybackPresenter<String, DmPlayerPresenter> {

  override val presenter = DmPlayerPresenter(this)

  init {
    showControls(false)
    setBackgroundColor(Color.TRANSPARENT)
  }

  /**
   * Overload that passes the start offset, in seconds, as the "start" load parameter.
   */
  fun load(id: String, startTime: Double) {
    val params = mapOf(Pair("start", startTime))
    super.load(id, params)
  }
}
