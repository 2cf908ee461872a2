/*
 * Draws a ring of a set thickness: a full background circle, then a progress arc covering progress
 * times 360 degrees, then two small gaps cut at the arc's start and end. Attributes set the
 * colours, thickness, start angle and gap size. onSizeChanged derives the ring and gap rectangles
 * from the view size, and onDraw uses them, so drawing depends on a size pass having run first.
 * The gaps rely on a hardware layer so that CLEAR mode erases ring pixels to transparent instead
 * of painting over them.
 */
package com.cylario.squad.views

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

class CircularStatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val rect = RectF()
    private val dividerRect = RectF()
    private val progressPaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
    }
    private val backgroundPaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
    }
    private val dividerPaint = Paint().apply {
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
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
    /**
     * Treated as a fraction of the full circle, so 0.25 sweeps 90 degrees; setting it triggers a
     * redraw.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private var startAngle: Int = 0
    private var thickness: Float = 0f
    private var dividerSize: Float = 0f

    init {
        attrs?.let(this::handleAttrs)
    }

    private fun handleAttrs(attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircularStatView)
        setLayerType(View.LAYER_TYPE_HARDWARE, null)

        try {
            progressColor = a.getColor(R.styleable.CircularStatView_csProgressColor, Color.BLACK)
            progressbackgroundColor = a.getColor(R.styleable.CircularStatView_csBackgroundColor, Color.GRAY)
            dividerPaint.color = a.getColor(R.styleable.CircularStatView_csBackgroundColor, Color.BLUE)
            thickness = a.getDimension(R.styleable.CircularStatView_csProgressThickness, 10f.toPx())
            // Canvas angle 0 points to three o'clock and grows clockwise, so subtracting 90 makes
            // an attribute value of 0 start the ring at twelve o'clock.
            startAngle = a.getInteger(R.styleable.CircularStatView_csStartAngle, 0) - 90
            dividerSize = a.getDimension(R.styleable.CircularStatView_csDividerSize, 5f.toPx())

            progressPaint.strokeWidth = thickness
            backgroundPaint.strokeWidth = thickness
        } finally {
            a.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Setting rect to area minus thickness
        val half = thickness / 2f
        rect.apply {
            left = half
            top = half
            right = width - half
            bottom = height - half
        }
        // The gap rectangle sits on the right edge of the ring, dividerSize tall and centred
        // vertically, and reaches two thicknesses inward from the outer edge so it spans the whole
        // stroke. For example, a 100x100 view with thickness 10 and dividerSize 5 gives a ring
        // rect of 5..95 and a gap of 80..100 across by 47.5..52.5 down.
        dividerRect.apply {
            top = (rect.bottom + rect.top - dividerSize) / 2f
            bottom = (rect.bottom + rect.top + dividerSize) / 2f
            right = rect.right + half
            left = right - 2f * thickness
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Drawing rotates about the ring's centre, so the first gap, drawn at canvas angle 0,
        // lands at startAngle where the arc begins.
        val centerX = (rect.right + rect.left) / 2f
        val centerY = (rect.bottom + rect.top) / 2f
        // rotate to start angle
        canvas.rotate(startAngle.toFloat(), centerX, centerY)
        // Draw background circle
        canvas.drawArc(rect, 0f, 360f, false, backgroundPaint)
        // Draw progress
        canvas.drawArc(rect, 0f, progress * 360f, false, progressPaint)
        // Draw divider
        canvas.drawRect(dividerRect, dividerPaint)

        //rotate divider to progress position
        canvas.save()
        // Rotating by the same sweep as the progress arc moves the second gap to the arc's end;
        // save and restore keep this extra rotation from affecting later draws.
        canvas.rotate(progress * 360f, centerX, centerY)
        canvas.drawRect(dividerRect, dividerPaint)
        canvas.restore()
    }
}
