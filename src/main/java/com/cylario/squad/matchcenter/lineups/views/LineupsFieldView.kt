/*
 * Draws a pitch image with the home and away formations laid over it side by side. The constructor
 * adds the background and two horizontal containers and applies one ConstraintSet to all three.
 * Setting data rebuilds both containers through updateUI. Each container holds one vertical column
 * per line of the formation, and each column holds one LineupsPlayerView per player, tinted by
 * side. Columns share a container's width equally and players share a column's height equally, so
 * the grid scales with the pitch.
 */
package com.cylario.squad.matchcenter.lineups.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.cylario.core.repositories.squad.PlayerItem
import com.cylario.squad.R
import com.cylario.squad.matchcenter.lineups.MatchCenterLineupsFieldUi
import com.galvimex.coreui.utils.extensions.generateViews
import com.galvimex.kotlin.extensions.getColorInt

class LineupsFieldView : ConstraintLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Cloning first keeps whatever constraints this layout already has; the views are
        // constrained on the copy, and applyTo pushes all of it at once.
        val ct = ConstraintSet()
        ct.clone(this)
        addBackground(ct)
        addContainers(ct)
        ct.applyTo(this)
    }

    private val homeContainer = LinearLayout(context).apply {
        id = R.id.homeValue
        orientation = LinearLayout.HORIZONTAL
    }

    private val awayContainer = LinearLayout(context).apply {
        id = R.id.awayValue
        orientation = LinearLayout.HORIZONTAL
    }

    /**
     * Only a value unequal to the current one triggers a rebuild; null is treated as two empty
     * formations.
     */
    var data: MatchCenterLineupsFieldUi? = null
        set(value) {
            if (field != value) {
                field = value
                updateUI()
            }
        }

    private fun updateUI() {
        fillContainer(homeContainer, data?.homePlayers ?: listOf(), true)
        fillContainer(awayContainer, data?.awayPlayers ?: listOf(), false)
    }

    /**
     * Each inner list is one line of the formation and becomes one vertical column: the first
     * lambda adds a column and the second fills column i with its players. For example,
     * homePlayers with inner sizes 1, 4, 4 and 2 yields four columns holding 1, 4, 4 and 2 player
     * views.
     */
    private fun fillContainer(container: ViewGroup, players: List<List<PlayerItem>>, isHome: Boolean) {
        container.generateViews(
            players.size,
            { container -> container.addView(getLine(), lineParams) },
            { i, view ->
                val player = players[i]
                (view as LinearLayout).generateViews(
                    player.size,
                    { container -> container.addView(getPlayer(isHome), playersParams) },
                    { j, view -> (view as LineupsPlayerView).player = player[j] })
            })
    }

    //region Subviews

    private fun getLine(): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
    }

    private fun getPlayer(isHome: Boolean): LineupsPlayerView = LineupsPlayerView(context).apply {
        val color = if (isHome) R.color.match_center_lineups_home else R.color.match_center_lineups_away
        val plsaceNumberColor = ColorStateList.valueOf(context.getColorInt(color))
        setPlayerNumberBkg(plsaceNumberColor)
    }

    //endregion

    //region Layout

    private fun addBackground(ct: ConstraintSet) {
        val background = ImageView(context).apply {
            id = R.id.background
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(R.drawable.match_center_lineups_bkg_field)
        }
        // The zero width and height are placeholders that the ConstraintSet replaces; adding the
        // background before the containers keeps it drawn beneath them.
        addView(background, 0, 0)
        // Width spans the parent while height wraps; with adjustViewBounds the image keeps its
        // aspect ratio, so its height follows the available width.
        ct.constrainWidth(background.id, ConstraintSet.MATCH_CONSTRAINT)
        ct.constrainHeight(background.id, ConstraintSet.WRAP_CONTENT)
        ct.connect(background.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        ct.connect(background.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        ct.connect(background.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
    }

    private fun addContainers(ct: ConstraintSet) {
        addView(homeContainer, 0, 0)
        addView(awayContainer, 0, 0)

        ct.constrainWidth(homeContainer.id, ConstraintSet.MATCH_CONSTRAINT)
        ct.constrainHeight(homeContainer.id, ConstraintSet.MATCH_CONSTRAINT)
        ct.connect(homeContainer.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        ct.connect(homeContainer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        ct.constrainWidth(awayContainer.id, ConstraintSet.MATCH_CONSTRAINT)
        ct.constrainHeight(awayContainer.id, ConstraintSet.MATCH_CONSTRAINT)
        ct.connect(awayContainer.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        ct.connect(awayContainer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

        // Both containers fill the parent's height and are chained from the left edge to the right
        // edge with no weights, so they sit side by side with home on the left.
        ct.createHorizontalChain(
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT,
            intArrayOf(homeContainer.id, awayContainer.id),
            floatArrayOf(-1f, -1f),
            ConstraintSet.CHAIN_SPREAD
        )
    }

    //endregion

    companion object {

        /**
         * A getter, so every column gets its own params object; width 0 with weight 1 gives each
         * column an equal share of the container's width.
         */
        private val lineParams get() = LinearLayout.LayoutParams(0, MATCH_PARENT, 1f)

        internal val playersParams get() = LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f)
    }
}
