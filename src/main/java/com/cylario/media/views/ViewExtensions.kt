/*
 * Ties a view's background alpha to how far a RecyclerView has scrolled vertically, and can also
 * fade a logo in step. Each function returns its subscription, which keeps reacting to scroll
 * events until it is disposed.
 */
package com.cylario.media.views

import android.view.View

import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import com.galvimex.coreui.utils.extensions.toPx

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

fun View.changeAlphaAccordingRecyclerScroll(recyclerView: RecyclerView, color: Int): Disposable =
    recyclerView.scrollEvents().subscribe(Consumer {
        val scrollY = recyclerView.computeVerticalScrollOffset()
        val fullChangePoint = 300.toPx()
        val noChangePoint = 100.toPx()
        // A linear ramp between the two points: if toPx left the values unchanged, an offset of
        // 200 gives (200 - 100) / (300 - 100) = 0.5, so the alpha byte becomes 127.
        val alpha = when {
            scrollY < noChangePoint -> 0f
            scrollY > fullChangePoint -> 1f
            else -> (scrollY - noChangePoint).toFloat() / (fullChangePoint - noChangePoint)
        }

        this.setBackgroundColor(ColorUtils.setAlphaComponent(color, (alpha * 255).toInt()))
    })

fun View.changeAlphaAccordingRecyclerScroll(recyclerView: RecyclerView, color: Int, logo: View): Disposable =
    recyclerView.scrollEvents().subscribe(Consumer {
        val scrollY = recyclerView.computeVerticalScrollOffset()
        val fullChangePoint = 240.toPx()
        val noChangePoint = 100.toPx()
        val alpha = when {
            scrollY < noChangePoint -> 0f
            scrollY > fullChangePoint -> 1f
            else -> (scrollY - noChangePoint).toFloat() / (fullChangePoint - noChangePoint)
        }

        this.setBackgroundColor(ColorUtils.setAlphaComponent(color, (alpha * 255).toInt()))
        // Rounds through the same 0 to 255 step as the background, so the logo and the background
        // fade together.
        logo.alpha = (alpha * 255).toInt() / 255f
    })
