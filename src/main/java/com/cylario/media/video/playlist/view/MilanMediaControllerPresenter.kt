/*
 * Adds a remaining-time string and a full-screen toggle to the simple controller presenter, both
 * built in init from base-class streams.
 */
package com.cylario.media.video.playlist.view

import com.galvimex.dioptra.core.ScreenMode
import com.galvimex.dioptra.simplecontroller.SeekBarPresenter
import com.galvimex.dioptra.simplecontroller.SimpleMediaControllerPresenter
import io.reactivex.subjects.PublishSubject

class MilanMediaControllerPresenter(view: MilanControllerView) :
    SimpleMediaControllerPresenter<SeekBarPresenter, MilanControllerView>(view) {
    val timeLeftText = PublishSubject.create<String>()
    val fullScreenClicked = PublishSubject.create<Unit>()

    init {
        // Example: duration 90 and progress 30 give timeToString(60).
        progress
            .map { timeToString(it.duration - it.progress) }
            .subscribe(timeLeftText)
        // FULLSCREEN becomes NORMAL, and any other current value becomes FULLSCREEN.
        fullScreenClicked
            .map { if (screenMode.value == ScreenMode.FULLSCREEN) ScreenMode.NORMAL else ScreenMode.FULLSCREEN }
            .subscribe(screenMode)
    }
}
