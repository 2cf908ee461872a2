package com.galvimex.dioptra.core

/**
 * A player view that brings its playback presenter.
 */
interface IVideoPlaybackPresenter<S, P : VideoPlayback<S>> {
  val presenter: P
}
