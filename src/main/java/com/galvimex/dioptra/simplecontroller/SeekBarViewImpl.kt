package com.galvimex.dioptra.simplecontroller

import android.widget.SeekBar
import com.galvimex.dioptra.simplecontroller.rx.SeekBarChangeEvent
import com.jakewharton.rxbinding3.widget.changeEvents
import io.reactivex.Observable

/**
 * ISeekBarView over an Android SeekBar. The change events start with the bar's current progress
 * (not from the user) and then follow every start, change and stop of a drag.
 */
class SeekBarViewImpl(private val seekBar: SeekBar) : ISeekBarView {
    override fun changeEvents(): Observable<SeekBarChangeEvent> = seekBar.changeEvents()

    override fun getProgress(): Int = seekBar.progress

    override fun getMax(): Int = seekBar.max

    override fun setProgress(progress: Int) {
        seekBar.progress = progress
    }

    override fun setSecondaryProgress(secondaryProgress: Int) {
        seekBar.secondaryProgress = secondaryProgress
    }
}
