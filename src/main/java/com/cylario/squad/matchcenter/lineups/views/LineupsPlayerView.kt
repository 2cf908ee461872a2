/*
 * Wraps a LineupsNumberView in a vertical, centred layout and shows the assigned player's shirt
 * number; the owner sets the circle tint through setPlayerNumberBkg.
 */
package com.cylario.squad.matchcenter.lineups.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.cylario.core.repositories.squad.PlayerItem
import com.galvimex.kotlin.extensions.dpToPx

class LineupsPlayerView : LinearLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        gravity = Gravity.CENTER

        // Height 0 with weight 1 gives the number view all the vertical space this layout gets,
        // which LineupsNumberView then squares and caps.
        addView(numberView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f))
    }

    /**
     * Every assignment refreshes the number, even an equal one; null clears the text.
     */
    var player: PlayerItem? = null
        set(value) {
            field = value
            updateUI()
        }

    private val numberView = LineupsNumberView(context).apply {
        val size = context.dpToPx(MAX_SIZE_DP).toInt()
        maxWidth = size
        maxHeight = size
    }

    fun setPlayerNumberBkg(tint: ColorStateList) {
        numberView.backgroundTintList = tint
    }

    private fun updateUI() {
        numberView.title = player?.shirtNumber
    }

    companion object {

        private const val MAX_SIZE_DP = 24f
    }
}
