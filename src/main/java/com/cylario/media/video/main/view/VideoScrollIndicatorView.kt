/*
 * Draws a rounded track with a gold thumb whose position and length come from scroll fractions of
 * the view width, redrawing whenever updateScroll supplies new values.
 */
package com.cylario.media.video.main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.cylario.media.R
import com.galvimex.kotlin.extensions.getColorInt

class VideoScrollIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var scrollWidthPercent = 0.0f
    private var scrollOffsetPercent = 0.0f

    private val bgPaint = Paint().apply {
        color = Color.parseColor("#33ffffff")
        isAntiAlias = true
    }
    private val progressPaint = Paint().apply {
        color = context.getColorInt(R.color.app_gold)
        isAntiAlias = true
    }

    /**
     * Both arguments are fractions of the view width, and invalidate schedules onDraw with them.
     */
    fun updateScroll(scrollWidth: Float, scrollOffset: Float) {
        scrollWidthPercent = scrollWidth
        scrollOffsetPercent = scrollOffset
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val h = height.toFloat()
        // A radius of half the height gives both bars fully rounded ends.
        val r = h / 2
        canvas?.drawRoundRect(0f, 0f, w, h, r, r, bgPaint)
        // With a width of 200, offset 0.5 and width fraction 0.25, the thumb spans from 100 to
        // 150.
        val start = w * scrollOffsetPercent
        val end = start + w * scrollWidthPercent
        canvas?.drawRoundRect(start, 0f, end, h, r, r, progressPaint)
    }
}
