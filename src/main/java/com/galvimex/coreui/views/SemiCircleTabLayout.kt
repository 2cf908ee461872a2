package com.galvimex.coreui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import com.galvimex.coreui.R
import com.galvimex.kotlin.extensions.getColorInt
import com.google.android.material.tabs.TabLayout

/**
 * Tabs whose selected tab is marked by a half disc in the accent colour, standing on the bottom
 * edge under the tab's centre, instead of the line indicator.
 */
class SemiCircleTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = context.getColorInt(R.color.colorAccent) }
    private val radius = RADIUS_DP * resources.displayMetrics.density
    private val disc = RectF()

    init {
        setSelectedTabIndicatorColor(Color.TRANSPARENT)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val strip = getChildAt(0) as? ViewGroup ?: return
        val tab = strip.getChildAt(selectedTabPosition) ?: return
        val centerX = strip.left + tab.left + tab.width / 2f
        disc.set(centerX - radius, height - radius, centerX + radius, height + radius)
        canvas.drawArc(disc, 180f, 180f, true, paint)
    }

    companion object {
        private const val RADIUS_DP = 5
    }
}
