/*
 * Shows a short text, such as a shirt number, centred in a tinted circle that is measured as a
 * square no larger than 24 dp. The tint comes from the bkg_color attribute or is set later by the
 * owner.
 */
package com.cylario.squad.matchcenter.lineups.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.cylario.squad.R
import com.galvimex.coreui.utils.extensions.setTextAppearanceCompat
import com.galvimex.kotlin.extensions.dpToPx
import com.galvimex.kotlin.extensions.getColorInt

class LineupsNumberView : AppCompatTextView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        setBackgroundResource(R.drawable.common_bkg_circle)
        setTextAppearanceCompat(R.style.TextAppearance_RalewayBold)
        setTextColor(context.getColorInt(R.color.match_center_lineups_title))
        gravity = Gravity.CENTER
        includeFontPadding = false

        // The typed array is read once for the tint and then recycled; without the attribute the
        // tint is null.
        context.theme.obtainStyledAttributes(attrs, R.styleable.LineupsNumberView, 0, 0).apply {
            backgroundTintList = getColorStateList(R.styleable.LineupsNumberView_bkg_color)
        }.recycle()
    }

    /**
     * The getter turns text into a String, so it never returns null even though the type allows
     * it.
     */
    var title: String?
        inline get() = text.toString()
        inline set(value) {
            text = value
        }

    private val maxSize = context.dpToPx(MAX_SIZE_DP).toInt()

    // Measures as a square, capped at maxSize
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        // An exact positive width wins, then an exact positive height, else the smaller of the two
        // sizes. For example, AT_MOST 80 px by AT_MOST 60 px gives 60, which is then capped at
        // maxSize, 48 px at density 2.
        val size = when {
            widthSpecMode == MeasureSpec.EXACTLY && widthSpecSize > 0 -> widthSpecSize
            heightSpecMode == MeasureSpec.EXACTLY && heightSpecSize > 0 -> heightSpecSize
            else -> minOf(widthSpecSize, heightSpecSize)
        }

        val finalSize = MeasureSpec.makeMeasureSpec(minOf(size, maxSize), MeasureSpec.EXACTLY)
        super.onMeasure(finalSize, finalSize)
    }

    companion object {

        private const val MAX_SIZE_DP = 24f
    }
}
