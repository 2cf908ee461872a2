/*
 * Draws one filled circle per recent match in a single row, each in that match's colour and
 * centred vertically. Circle size, gap and alignment come from XML attributes read once in init.
 * setMatches replaces the colours and asks for a redraw.
 */
package com.cylario.home.home.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.cylario.home.R
import com.cylario.home.home.models.TeamRecentMatches
import com.galvimex.coreui.utils.extensions.toPx

class RecentMatchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Default of 4 converted to pixels; an XML attribute can replace it.
     */
    private var circleRadiusSize = 4f.toPx()
    private var circleDistance = 4f.toPx()

    private val recentMatches = mutableListOf<Int>()

    private val paint = Paint().apply { isAntiAlias = true }

    private var recentMatchDrawToEnd = false

    init {
        attrs?.also { handleAttrs(it) }
    }

    fun setMatches(matches: TeamRecentMatches) {
        // Clearing first means each call replaces the row instead of adding to it.
        recentMatches.clear()
        matches.recentMatch.forEach {
            recentMatches.add(it.color)
        }
        invalidate()
    }

    private fun handleAttrs(it: AttributeSet) {
        context.obtainStyledAttributes(it, R.styleable.RecentMatchView).apply {
            circleRadiusSize = getDimension(R.styleable.RecentMatchView_recentMatchCircleSize, circleRadiusSize)
            circleDistance = getDimension(R.styleable.RecentMatchView_recentMatchCircleDistance, circleDistance)
            recentMatchDrawToEnd = getBoolean(R.styleable.RecentMatchView_recentMatchDrawToEnd, recentMatchDrawToEnd)
        }.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val heightCenter = height / 2f

        // When drawing to the end, the offset subtracts the row's full width so the last circle
        // touches the right edge. For example, width 100, radius 4, gap 4 and 3 matches give 100 -
        // 24 - 8 = 68.
        val offsetStart = if (recentMatchDrawToEnd) {
            width - circleRadiusSize * 2 * recentMatches.size - circleDistance * (recentMatches.size - 1)
        } else {
            0f
        }

        recentMatches.forEachIndexed { index, color ->
            paint.color = color
            // Each centre sits one radius past the offset plus index × (diameter + gap). With
            // offset 68 and index 2 that is 68 + 4 + 24 = 96, so the circle ends at 100.
            canvas.drawCircle(
                offsetStart + circleRadiusSize + index * (circleRadiusSize * 2 + circleDistance),
                heightCenter,
                circleRadiusSize,
                paint
            )
        }
    }
}
