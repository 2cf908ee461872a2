/*
 * Bridges an ISeekBarView and the core seek presenter in two directions. User seek-bar
 * interactions become SeekEvents with a 0..1 position, replayed through a BehaviorSubject.
 * Progress values pushed into the progress subject are scaled into the bar's integer range for the
 * primary and secondary (buffer) positions.
 */
package com.galvimex.dioptra.simplecontroller

import androidx.core.math.MathUtils
import com.galvimex.dioptra.core.ISeekPresenter
import com.galvimex.dioptra.core.Progress
import com.galvimex.dioptra.core.SeekEvent
import com.galvimex.dioptra.simplecontroller.rx.SeekBarChangeEvent
import com.galvimex.dioptra.simplecontroller.rx.SeekBarProgressChangeEvent
import com.galvimex.dioptra.simplecontroller.rx.SeekBarStartChangeEvent
import com.galvimex.dioptra.simplecontroller.rx.SeekBarStopChangeEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject

class SeekBarPresenter(private val seekBar: ISeekBarView) : ISeekPresenter {
    private val seekEvents = BehaviorSubject.create<SeekEvent>()
    override fun getSeekEvents() = seekEvents
    override val progress = BehaviorSubject.create<Progress>()

    private val disposables = CompositeDisposable()

    init {
        seekBar.changeEvents()
                .filter { it !is SeekBarProgressChangeEvent || it.fromUser }
                .map<SeekEvent> {
                    // The position is read back from the bar itself rather than from the event, as
                    // a fraction of its max; for example, progress 250 of max 1000 gives 0.25.
                    val positionFromSeek = seekBar.getProgress().toFloat() / seekBar.getMax().toFloat()
                    when (it) {
                        is SeekBarStartChangeEvent -> SeekEvent.Start(positionFromSeek)
                        is SeekBarProgressChangeEvent -> SeekEvent.Progress(positionFromSeek)
                        is SeekBarStopChangeEvent -> SeekEvent.Stop(positionFromSeek)
                        else -> SeekEvent.Stop(positionFromSeek)
                    }
                }
                .subscribe(seekEvents)

        // Each Progress value drives both the played position and the buffered position.
        disposables += progress.subscribe {
            val progress = timeToProgress(it.progress, it.duration)
            val buffer = timeToProgress(it.buffer, it.duration)
            seekBar.setProgress(progress)
            seekBar.setSecondaryProgress(buffer)
        }
    }

    /**
     * Maps a time onto the bar's 0..max scale, clamping overshoot, so time 30000 of total 120000
     * with max 1000 gives 250, and a time past the total gives max; a non-positive total yields 0
     * instead of dividing by it.
     */
    internal fun timeToProgress(time: Long, total: Long) =
            if (total <= 0) {
                0
            } else {
                Math.round(MathUtils.clamp(time.toFloat() / total.toFloat(), 0F, 1F) * seekBar.getMax())
            }
}
