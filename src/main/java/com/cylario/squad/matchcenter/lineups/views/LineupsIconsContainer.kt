/*
 * Shows a row of small square icons, given either as drawable resource ids or as bitmaps. Changing
 * icons or isHome rebuilds the row through updateUI. isHome decides whether each icon is pinned to
 * its start or its end, and on which side it gets the 4 dp gap.
 */
package com.cylario.squad.matchcenter.lineups.views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.galvimex.coreui.utils.extensions.generateViews
import com.galvimex.kotlin.extensions.dpToPx

class LineupsIconsContainer : LinearLayoutCompat {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * An Int entry is taken as a drawable resource id; any other entry must be a Bitmap, because
     * it is cast to one.
     */
    var icons: List<Any> = listOf()
        set(value) {
            if (field != value) {
                field = value
                updateUI()
            }
        }

    var isHome: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                updateUI()
            }
        }

    /**
     * Runs only from the two setters, so iconSize, horizontalMargin and layoutParams are already
     * initialised when it reads them.
     */
    private fun updateUI() {
        this.generateViews(
            icons.size,
            { view -> view.addView(ImageView(context), layoutParams) },
            { i, view ->

                (view as ImageView).apply {
                    // All icons share the same layout params instance
                    if (isHome) {
                        scaleType = ImageView.ScaleType.FIT_START
                        setLayoutParams(this@LineupsIconsContainer.layoutParams.apply { marginEnd = horizontalMargin })
                    } else {
                        scaleType = ImageView.ScaleType.FIT_END
                        setLayoutParams(this@LineupsIconsContainer.layoutParams.apply { marginStart = horizontalMargin })
                    }

                    when (val image = icons[i]) {
                        is Int -> setImageResource(image)
                        else -> setImageBitmap(image as Bitmap)
                    }
                }
            })
    }

    //region Params

    private val iconSize = context.dpToPx(IMAGE_SIZE_DP).toInt()

    private val horizontalMargin = context.dpToPx(HORIZONTAL_MARGIN_DP).toInt()

    /**
     * A 14 dp square at the device density, built once and reused by every icon.
     */
    private val layoutParams = LinearLayoutCompat.LayoutParams(iconSize, iconSize)

    //endregion

    companion object {

        private const val IMAGE_SIZE_DP = 14f

        private const val HORIZONTAL_MARGIN_DP = 4f
    }
}
