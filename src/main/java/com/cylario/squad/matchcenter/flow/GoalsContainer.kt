/*
 * Shows a match's goals as a vertical list with one row per goal line. Setting `goals` to a
 * different list triggers `updateUI`, which hands the goal count and two lambdas to
 * `generateViews`. The first lambda adds a new `HeaderGoalsView` with full-width parameters. The
 * second fills the child at a given index from `goals[index]`.
 */
package com.cylario.squad.matchcenter.flow

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.cylario.core.repositories.squad.MatchHeaderGoalLine
import com.cylario.squad.R
import com.galvimex.coreui.utils.extensions.generateViews

class GoalsContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The setter only runs `updateUI` when the new list is not equal to the current one, so
     * assigning an equal list leaves the rows alone. The initial empty value does not go through
     * the setter.
     */
    var goals: List<MatchHeaderGoalLine> = emptyList()
        set(value) {
            if (field != value) {
                field = value
                updateUI()
            }
        }

    init {
        orientation = VERTICAL
    }

    /**
     * This is initialised after the `init` block, in declaration order. It is ready before any
     * `goals` assignment because the setter only runs after construction.
     */
    private val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    private fun updateUI() {
        generateViews(goals.count(),
                { container -> container.addView(getGoalView(), layoutParams) },
                { index, child ->
                    goals[index].let {
                        val homeGoal = it.homeGoal
                        val awayGoal = it.awayGoal
                        // Each side's views are written only when that side has a goal, so a line
                        // with only an away goal sets just the away texts.
                        if (homeGoal != null) {
                            // The text is " - " followed by the scorer's name, or an empty string
                            // if there is no player. An own goal adds a space and the localized
                            // own-goal label.
                            child.findViewById<TextView>(R.id.homePlayerName).text = " - ${homeGoal.player?.name.orEmpty()}${if (homeGoal.isOwnGoal) " ${context.getString(R.string.matchcenter_own_goal)}" else ""}"
                            // The minute gets an apostrophe appended, for example 23 becomes
                            // "23'".
                            child.findViewById<TextView>(R.id.homePlayerNumber).text = "${homeGoal.minute}'"
                        }
                        if (awayGoal != null) {
                            // The away name puts the separator after the name instead: "Smith - ".
                            // For an own goal it shows "Smith" plus the own-goal label, with no
                            // dash.
                            child.findViewById<TextView>(R.id.awayPlayerName).text = "${awayGoal.player?.name.orEmpty()}${if (awayGoal.isOwnGoal) " ${context.getString(R.string.matchcenter_own_goal)}" else " - "}"
                            child.findViewById<TextView>(R.id.awayPlayerNumber).text = "${awayGoal.minute}'"
                        }
                    }
                }
        )
    }

    private fun getGoalView(): HeaderGoalsView = HeaderGoalsView(context)
}
