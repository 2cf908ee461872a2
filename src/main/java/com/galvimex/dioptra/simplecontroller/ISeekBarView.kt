package com.galvimex.dioptra.simplecontroller

import com.galvimex.dioptra.simplecontroller.rx.SeekBarChangeEvent
import io.reactivex.Observable

/**
 * The seek bar SeekBarPresenter drives: its changes, and progress in bar units of 0..max.
 */
interface ISeekBarView {
    fun changeEvents(): Observable<SeekBarChangeEvent>

    fun getProgress(): Int

    fun getMax(): Int

    fun setProgress(progress: Int)

    fun setSecondaryProgress(secondaryProgress: Int)
}
