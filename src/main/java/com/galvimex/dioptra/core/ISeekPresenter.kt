package com.galvimex.dioptra.core

import io.reactivex.Observable
import io.reactivex.Observer

/**
 * A seek control: it reports the user's seeks and shows the playback progress.
 */
interface ISeekPresenter {
  fun getSeekEvents(): Observable<SeekEvent>

  val progress: Observer<Progress>
}
