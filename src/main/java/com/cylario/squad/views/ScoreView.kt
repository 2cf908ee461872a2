/*
 * A score display for a MatchUi that shows the home and away scores, a separator, a penalty line
 * and per-team win markers. XML attributes set one text colour for all of these and separate sizes
 * for the scores and the separator. Assigning match copies the fields into the cached TextViews.
 */
package com.cylario.squad.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cylario.squad.R
import com.cylario.squad.matchcenter.flow.models.MatchUi
import com.cylario.squad.rankings.calendar.bindings.formatPenaltyScore
import com.galvimex.coreui.utils.extensions.spToPx
import com.galvimex.kotlin.extensions.getColorInt

class ScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    // The layout has to be inflated before the views below are looked up
    init {
        inflate(context, R.layout.score_view, this)
    }

    /**
     * These initializers run in textual order after the first init, so if they moved above it,
     * findViewById would return null and fail on the non-null TextView type.
     */
    private val penalty: TextView = findViewById(R.id.penalty)
    private val homeTeamScore: TextView = findViewById(R.id.homeTeamScore)
    private val awayTeamScore: TextView = findViewById(R.id.awayTeamScore)
    private val separator: TextView = findViewById(R.id.separator)

    init {
        orientation = LinearLayout.VERTICAL

        // handleAttrs uses the cached fields, so this block must stay below them.
        attrs?.run { handleAttrs(attrs) }
    }

    /**
     * Assigning null skips setData's body, so the last match shown stays on screen.
     */
    var match: MatchUi? = null
        set(value) {
            field = value
            setData(value)
        }

    private fun handleAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.ScoreView).apply {
            getDimension(R.styleable.ScoreView_scoreTextSize, 38f.spToPx()).apply {
                awayTeamScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, this)
                homeTeamScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, this)
            }

            // One colour goes to every text, the win markers included.
            getColor(R.styleable.ScoreView_scoreTextColor, context.getColorInt(R.color.app_black)).apply {
                awayTeamScore.setTextColor(this)
                homeTeamScore.setTextColor(this)
                separator.setTextColor(this)
                penalty.setTextColor(this)
                findViewById<TextView>(R.id.isHomeTeamWon).setTextColor(this)
                findViewById<TextView>(R.id.isAwayTeamWon).setTextColor(this)
            }


            getDimension(R.styleable.ScoreView_scoreSeparatorTextSize, 20f.spToPx()).apply {
                separator.setTextSize(TypedValue.COMPLEX_UNIT_PX, this)
            }

            recycle()
        }
    }

    private fun setData(match: MatchUi?) {
        match?.run {
            // A marker shows only when that team won and penalties are visible, so isHomeTeamWon
            // true with isPenaltyVisible false gives GONE.
            findViewById<TextView>(R.id.isHomeTeamWon).visibility = if (isHomeTeamWon && isPenaltyVisible) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.isAwayTeamWon).visibility = if (isAwayTeamWon && isPenaltyVisible) View.VISIBLE else View.GONE
            // The qualifier is needed because inside run, the names penalty, homeTeamScore and
            // awayTeamScore resolve to MatchUi's properties, as on the right-hand sides below.
            this@ScoreView.penalty.formatPenaltyScore(penaltyResult)
            this@ScoreView.penalty.visibility = if (isPenaltyVisible) View.VISIBLE else View.GONE
            this@ScoreView.homeTeamScore.text = homeTeamScore
            this@ScoreView.awayTeamScore.text = awayTeamScore
        }
    }
}
