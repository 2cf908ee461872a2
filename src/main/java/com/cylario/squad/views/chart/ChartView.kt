/*
 * Draws a ring chart as a full pie of slices, then erases thin gaps between slices and a center
 * disc to leave a ring. Sizes and start angle come from XML attributes once, in the constructor,
 * and onSizeChanged fixes the bounds and the gap rectangle before onDraw uses them. Every slice is
 * drawn from the canvas's local zero angle, and the canvas is turned after each one so the next
 * slice follows on. chartValues can be set from outside, and setting it schedules a redraw.
 */
package com.cylario.squad.views.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.cylario.squad.R
import com.galvimex.coreui.utils.extensions.toPx
import kotlin.math.PI
import kotlin.math.asin

class ChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val rect = RectF()
    private val dividerRect = RectF()

    private var thickness = 0f
    private var dividerSize = 0f
    private var startAngle = 0
    private val paint = Paint()
    private val dividerPaint = Paint()

    /**
     * Each entry gets a share of the ring in proportion to its value; the default is two equal
     * halves.
     */
    var chartValues: List<ChartValue> = listOf(
            ChartValue(1f, Color.RED),
            ChartValue(1f, Color.BLUE)
    )
        set(value) {
            field = value
            invalidate()
        }

    init {
        paint.apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        dividerPaint.apply {
            isAntiAlias = true
            // CLEAR erases pixels that were already drawn, which cuts the gaps and the center hole
            // out of the filled slices.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        if (attrs != null) {
            handleAttrs(attrs)
        }
    }

    private fun handleAttrs(attrs: AttributeSet) {
        val styleAttrs = context.obtainStyledAttributes(attrs, R.styleable.ChartView)
        // Gives the view its own layer, so the CLEAR paint erases only this view's pixels. This
        // runs only when attributes are present.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        try {
            thickness = styleAttrs.getDimension(R.styleable.ChartView_cProgressThickness, 3f.toPx())
            // Canvas angle zero points to the right, so subtracting 90 makes an attribute value of
            // 0 start at the top.
            startAngle = styleAttrs.getInteger(R.styleable.ChartView_cStartAngle, 0) - 90
            dividerSize = styleAttrs.getDimension(R.styleable.ChartView_cDividerSize, 3f.toPx())
        } finally {
            styleAttrs.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        rect.apply {
            left = 0f
            top = 0f
            right = w.toFloat()
            bottom = h.toFloat()
        }

        // A band dividerSize tall, centered vertically, reaching 2*thickness in from the right
        // edge; erasing it at local angle zero cuts a gap through the ring.
        dividerRect.apply {
            top = (rect.bottom + rect.top - dividerSize) / 2
            bottom = (rect.bottom + rect.top + dividerSize) / 2
            right = rect.right
            left = right - 2 * thickness
        }
    }

    override fun onDraw(canvas: Canvas) {
        val centerX = (rect.right + rect.left) / 2
        val centerY = (rect.bottom + rect.top) / 2
        val dividerAngle = calculateDividerAngle(rect.right - rect.left + thickness, dividerSize)
        canvas.rotate(startAngle.toFloat(), centerX, centerY)
        // If no value is positive, including an empty list, the slices are drawn equal. For 4
        // entries with a 3° gap, each slice sweeps (360-12)/4 = 87°.
        if (chartValues.none { it.value > 0f }) {
            val maxAngle = (360f - (chartValues.size * dividerAngle))
            chartValues.forEach {
                paint.color = it.color
                val startAngle = 1f / chartValues.size * maxAngle
                canvas.drawArc(rect, dividerAngle / 2, startAngle, true, paint)
                canvas.drawRect(dividerRect, dividerPaint)
                canvas.rotate(startAngle + dividerAngle, centerX, centerY)
                canvas.drawRect(dividerRect, dividerPaint)
            }
        } else {
            val positiveValues = chartValues.filter { it.value > 0 }
            if (positiveValues.size != chartValues.size) {
                // Zero and negative entries are dropped from the property itself, so later draws
                // see only the positive ones.
                chartValues = positiveValues
            }
            val sum = chartValues.map { it.value }.sum()

            if (sum <= 0) return
            // Slices plus gaps add up to 360°. For values 1 and 3 with a 4° gap, maxAngle is 352,
            // so the sweeps are 88° and 264°.
            val maxAngle = (360f - (chartValues.size * dividerAngle))
            chartValues.forEach {
                paint.color = it.color
                val startAngle = it.value / sum * maxAngle
                canvas.drawArc(rect, dividerAngle / 2, startAngle, true, paint)
                canvas.drawRect(dividerRect, dividerPaint)
                canvas.rotate(startAngle + dividerAngle, centerX, centerY)
                canvas.drawRect(dividerRect, dividerPaint)
            }
        }

        // Erases the middle out to the ring's inner radius, leaving a band thickness wide.
        canvas.drawCircle(centerX, centerY, (rect.right - rect.left - 2 * thickness) / 2, dividerPaint)
    }

    // Central angle, in degrees, spanned by a chord of length dividerSize on a circle of the given diameter.
    private fun calculateDividerAngle(diameter: Float, dividerSize: Float): Float {
        val halfAngle = asin(dividerSize / diameter)
        // Converts twice the radian half-angle into degrees. For a gap of 10 on a diameter of 200,
        // asin(0.05) ≈ 0.05 rad, which gives about 5.73°.
        return (halfAngle * 360f / PI).toFloat()
    }
}
