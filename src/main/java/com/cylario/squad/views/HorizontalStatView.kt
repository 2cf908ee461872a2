/*
 * Draws a horizontal bar made of a progress rectangle from the left edge and a background
 * rectangle filling the rest, separated by a transparent gap dividerSize pixels wide. Colours and
 * gap size come from XML attributes, and setting progress triggers a redraw.
 */
package com.cylario.squad.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.cylario.squad.R

class HorizontalStatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val progressPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val backgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    var progressColor: Int
        get() = progressPaint.color
        set(value) {
            progressPaint.color = value
        }

    var progressbackgroundColor: Int
        get() = backgroundPaint.color
        set(value) {
            backgroundPaint.color = value
        }
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The default of 0 leaves no gap, so the two rectangles meet.
     */
    private var dividerSize: Float = 0f

    init {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        attrs?.let(this::handleAttrs)
    }

    private fun handleAttrs(attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalStatView)

        try {
            progressColor = a.getColor(R.styleable.HorizontalStatView_hsProgressColor, Color.BLACK)
            progressbackgroundColor = a.getColor(R.styleable.HorizontalStatView_hsBackgroundColor, Color.GRAY)
            dividerSize = a.getDimension(R.styleable.HorizontalStatView_hsDividerSize, 0f)
            
        } finally {
            a.recycle()
        }
    }

    /**
     * The gap's width is taken out before scaling by progress. For example, width 200, dividerSize
     * 10 and progress 0.5 give a progress rect of 0..95, a gap of 95..105 and a background of
     * 105..200. At progress 1 the progress rect fills 0..190 and the background rect starts at
     * 200, so nothing of it is drawn.
     */
    override fun onDraw(canvas: Canvas) {
        // Draw progress
        canvas.drawRect(0f, 0f, (width-dividerSize) * progress, bottom.toFloat(), progressPaint)
        // Draw background
        canvas.drawRect((width-dividerSize) * progress+dividerSize, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
    }
}
