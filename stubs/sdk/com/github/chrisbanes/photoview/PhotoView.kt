// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, served only by JitPack, not here): an
// ImageView that a pinch zooms, by scaling the view, while it is zoomable.
package com.github.chrisbanes.photoview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var zoomable = true

    /** The current zoom, from [MIN_SCALE] to [MAX_SCALE]. */
    var scale: Float = MIN_SCALE
        private set(value) {
            field = value.coerceIn(MIN_SCALE, MAX_SCALE)
            scaleX = field
            scaleY = field
        }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scale *= detector.scaleFactor
            return true
        }
    })

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun isZoomable(): Boolean = zoomable

    /** A view that is not zoomable goes back to its normal size. */
    fun setZoomable(zoomable: Boolean) {
        this.zoomable = zoomable
        if (!zoomable) scale = MIN_SCALE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (zoomable) scaleDetector.onTouchEvent(event)
        return super.onTouchEvent(event) || zoomable
    }

    companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 3f
    }
}
