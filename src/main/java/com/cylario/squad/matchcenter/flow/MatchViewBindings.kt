/*
 * Binds one match header layout: the constructor looks up every child view once, and two writable
 * properties push data into them. Setting match refills names, logos, score, standings, goal lines
 * and the live or final label from a MatchCenterMatchUi. Setting manOfMatch redraws a smaller
 * subset from the match nested in a ManOfMatchUi and hides both standings containers. Both setters
 * write to the same widgets, so whichever was assigned last decides what those widgets show, and a
 * null assignment leaves the views as they were.
 */
package com.cylario.squad.matchcenter.flow

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.view.isVisible
import com.cylario.core.repositories.squad.MatchHeaderGoalLine
import com.cylario.squad.R
import com.cylario.squad.manofthematch.models.ManOfMatchUi
import com.cylario.squad.matchcenter.flow.models.MatchCenterMatchUi
import com.cylario.squad.views.ScoreView
import com.galvimex.coreui.utils.loadFitImg
import com.galvimex.kotlin.extensions.getColorInt
import kotlin.math.max

class MatchViewBindings (private val view: View) {

    private val context: Context
        get() = view.context
    val competitionName = view.findViewById<TextView>(R.id.competitionName)
    val stadiumName = view.findViewById<TextView>(R.id.stadiumName)
    val homeName = view.findViewById<TextView>(R.id.homeName)
    val awayName = view.findViewById<TextView>(R.id.awayName)
    val minute = view.findViewById<TextView>(R.id.minute)
    val matchDate = view.findViewById<TextView>(R.id.matchDate)
    val matchTime = view.findViewById<TextView>(R.id.matchTime)
    val homePlace = view.findViewById<TextView>(R.id.homePlace)
    val awayPlace = view.findViewById<TextView>(R.id.awayPlace)
    val matchStatusLabel = view.findViewById<TextView>(R.id.matchStatusLabel)
    val scores: ScoreView = view.findViewById(R.id.scores)
    val goalsSwitcher: ViewSwitcher = view.findViewById(R.id.goalsSwitcher)
    val goalsContainer: GoalsContainer = view.findViewById(R.id.goalsContainer)
    val homePositionCircle = view.findViewById<ImageView>(R.id.homePositionCircle)
    val awayPositionCircle = view.findViewById<ImageView>(R.id.awayPositionCircle)
    val awayLogo = view.findViewById<ImageView>(R.id.awayLogo)
    val homeLogo = view.findViewById<ImageView>(R.id.homeLogo)
    val highlightsContainer = view.findViewById<View>(R.id.highlightsContainer)
    /**
     * These two lookups are nullable, so a layout without the place containers still binds; the
     * safe calls at the end of each binding then do nothing.
     */
    val homePlaceContainer: View? = view.findViewById(R.id.homePlaceContainer)
    val awayPlaceContainer: View? = view.findViewById(R.id.awayPlaceContainer)

    /**
     * The click handler reads this property only when a click happens, so assigning a new lambda
     * later takes effect without rebinding.
     */
    var highlightsClickListener: () -> Unit = {}

    /**
     * These lists must stay below the lookups they use, because property initializers run in
     * declaration order.
     */
    private val prematchViews = listOf<View>(matchTime, matchDate)
    private val scoreViews = listOf<View>(scores, minute, matchStatusLabel)

    var match: MatchCenterMatchUi? = null
        set(value) {
            field = value
            updateUi()
        }

    var manOfMatch: ManOfMatchUi? = null
        set(value) {
            field = value
            setManOfMatchUI()
        }

    private fun updateUi() {
        val match = match ?: return
        competitionName.text = match.competitionInfo
        stadiumName.text = match.venue
        goalsSwitcher.visibility = if (!match.isPreMatch) View.VISIBLE else View.GONE

        loadFitImg(homeLogo, match.homeTeamLogo, R.drawable.placeholder_team)
        loadFitImg(awayLogo, match.awayTeamLogo, R.drawable.placeholder_team)
        homeName.text = match.homeTeamShortName
        awayName.text = match.awayTeamShortName
        scores.match = match
        minute.text = match.matchMinute
        matchDate.text = match.date
        matchTime.text = match.time

        homePlace.text = match.homeStandings?.label
        awayPlace.text = match.awayStandings?.label

        // INVISIBLE keeps each hidden view's space in the layout, unlike the GONE used for the
        // goals switcher above.
        prematchViews.forEach { it.visibility = if (match.isPreMatch) View.VISIBLE else View.INVISIBLE }
        scoreViews.forEach { it.visibility = if (match.isPreMatch) View.INVISIBLE else View.VISIBLE }

        val homeGoals = match.homeGoals
        val awayGoals = match.awayGoals
        // The line count is the longer of the two scorer lists. For example, 2 home and 3 away
        // goals give 3 lines, and getOrNull fills the missing home slot of the third line with
        // null.
        val goalsCount = max(homeGoals.size, awayGoals.size)
        // Fewer than four goal lines are listed inline; otherwise the switcher shows its second child
        if (goalsCount < 4) {
            val goals = (0 until goalsCount).map { MatchHeaderGoalLine(homeGoals.getOrNull(it), awayGoals.getOrNull(it)) }
            goalsSwitcher.displayedChild = 0
            goalsContainer.goals = goals
        } else {
            goalsSwitcher.displayedChild = 1
        }

        // A position circle is tinted only when its standings carry a color; otherwise it keeps
        // whatever tint it already had.
        match.homeStandings?.color?.let {
            homePositionCircle.setColorFilter(context.getColorInt(it))
        }

        match.awayStandings?.color?.let {
            awayPositionCircle.setColorFilter(context.getColorInt(it))
        }

        // isLive picks both the text and the background: live gets red, and every non-live match
        // gets the final label on black.
        matchStatusLabel.text = if(match.isLive) context.getString(R.string.squad_match_live) else context.getString(R.string.squad_match_final)
        matchStatusLabel.setBackgroundColor(context.getColorInt(if(match.isLive) R.color.app_red else R.color.app_black))

        // The listener is installed again on each update, replacing the previous one rather than
        // adding to it.
        highlightsContainer.setOnClickListener { highlightsClickListener() }

        homePlaceContainer?.isVisible = match.homeStandings != null
        awayPlaceContainer?.isVisible = match.awayStandings != null
    }

    /**
     * Unlike updateUi, this uses the full team names and leaves competition, venue, date,
     * standings tint and goal lines as they were. It also always hides both place containers.
     */
    private fun setManOfMatchUI() {
        manOfMatch?.let {
            val manOfTheMatchMatch = it.matchUi

            // When the man-of-the-match model carries no match, nothing on screen changes.
            manOfTheMatchMatch?.let { match ->

                goalsSwitcher.visibility = if (!(match.isPreMatch)) View.VISIBLE else View.GONE

                loadFitImg(homeLogo, match.homeTeamLogo, R.drawable.placeholder_team)
                loadFitImg(awayLogo, match.awayTeamLogo, R.drawable.placeholder_team)
                homeName.text = match.homeTeamName
                awayName.text = match.awayTeamName
                scores.match = match
                minute.text = match.matchMinute

                matchStatusLabel.text = if(match.isLive) context.getString(R.string.squad_match_live) else context.getString(R.string.squad_match_final)

                matchStatusLabel.setBackgroundColor(context.getColorInt(if(match.isLive) R.color.app_red else R.color.app_black))

                homePlaceContainer?.isVisible = false
                awayPlaceContainer?.isVisible = false
            }
        }
    }
}
