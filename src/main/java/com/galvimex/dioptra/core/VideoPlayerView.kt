package com.galvimex.dioptra.core

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.Disposable

/**
 * The player on screen: the playback view with the controls over it. Observing a screen's
 * lifecycle, it passes resume, pause and destroy to the presenter, the player and the controls,
 * and it keeps the screen on while the presenter asks for it.
 */
@SuppressLint("ViewConstructor")
class VideoPlayerView<CONTROLS_VIEW : View, PLAYBACK_VIEW : View, CONTROLLER : MediaControls, SOURCE_TYPE,
    PLAYBACK : VideoPlayback<SOURCE_TYPE>, PRESENTER : VideoPlayerPresenter<CONTROLLER, SOURCE_TYPE, PLAYBACK>>(
    context: Context,
    controls: CONTROLS_VIEW,
    playbackView: PLAYBACK_VIEW,
    private val presenter: PRESENTER
) : FrameLayout(context), LifecycleObserver {

  private val keepScreenOnDisposable: Disposable

  init {
    addView(playbackView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    addView(controls, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    keepScreenOnDisposable = presenter.keepScreenState.subscribe { keepScreenOn = it }
  }

  /**
   * Hands the source to the player, which loads it; null loads nothing.
   */
  fun setSource(source: Source<SOURCE_TYPE>?) {
    presenter.playback.source = source
  }

  @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME)
  fun onResume() {
    presenter.onResume()
    presenter.playback.onResume()
    presenter.controller.onResume()
  }

  @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
  fun onPause() {
    presenter.onPause()
    presenter.playback.onPause()
    presenter.controller.onPause()
  }

  @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    keepScreenOnDisposable.dispose()
    presenter.onDestroy()
    presenter.playback.onDestroy()
    presenter.controller.onDestroy()
  }
}
