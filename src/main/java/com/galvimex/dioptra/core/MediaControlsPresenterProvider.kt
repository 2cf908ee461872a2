package com.galvimex.dioptra.core

/**
 * A controls view that brings its controls presenter.
 */
interface MediaControlsPresenterProvider<P : MediaControls> {
  val presenter: P
}
