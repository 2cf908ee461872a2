/*
 * Shows a match header: the layout is inflated into this ConstraintLayout, and the match, man of
 * the match and highlights click are forwarded to MatchViewBindings. transform collapses the
 * header as its percent rises. It scales and moves the two logos toward the toolbar in mirror
 * image, fades groups of labels at different rates and lifts the score. When the view has no size
 * yet, transform waits for a layout pass first. The companion getTranslateY is a standalone
 * vertical offset calculation.
 */
package com.cylario.squad.matchcenter.flow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import com.cylario.squad.R
import com.cylario.squad.manofthematch.models.ManOfMatchUi
import com.cylario.squad.matchcenter.flow.models.MatchCenterMatchUi
import com.galvimex.kotlin.extensions.getAttrDimen
import kotlin.math.max
import kotlin.math.min

internal class MatchView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    init {
        inflate(context, R.layout.common_match_view, this)
    }

    companion object {
        /**
         * Multiplied by the toolbar height in transform to give the target logo height in pixels.
         */
        private const val MAX_LOGO_SCALE_PERCENT = 0.7f

        /**
         * Example: containerHeight 300, viewBottom 200, destinationHeight 100, viewHeight 60,
         * extraSpace 0, percent 0.5 gives (300 - 200 - 20) * 0.5 = 40. The halving is integer
         * division, so an odd difference such as 41 becomes 20.
         */
        fun getTranslateY(
            containerHeight: Int,
            destinationHeight: Int,
            viewHeight: Int,
            viewBottom: Int,
            extraSpace: Int = 0,
            percent: Float
        ): Float {
            return ((containerHeight -
                    viewBottom -
                    (destinationHeight - viewHeight) / 2 + extraSpace) * percent)
        }
    }

    var match: MatchCenterMatchUi? = null
        set(value) {
            field = value
            bindings.match = value
        }

    var manOfMatch: ManOfMatchUi? = null
        set(value) {
            field = value
            bindings.manOfMatch = value
        }

    /**
     * Resolved from the theme on every access, not cached.
     */
    private val toolbarHeight: Float
        get() = context.getAttrDimen(R.attr.actionBarSize)

    /**
     * Property initializers and init blocks run in declaration order, so this runs after the init
     * block has inflated the layout.
     */
    private val bindings = MatchViewBindings(this)

    var highlightsContainerClickListener: () -> Unit
        get() = bindings.highlightsClickListener
        set(value) {
            bindings.highlightsClickListener = value
        }

    private val logos
        get() = arrayOf(bindings.homeLogo, bindings.awayLogo)

    /**
     * The away logo gets the negated X offset, so the two logos move toward each other by the same
     * amount.
     */
    private fun translateLogos(home: View, away: View, translateY: Float, translateX: Float) {
        home.translationX = translateX
        home.translationY = translateY

        away.translationX = -translateX
        away.translationY = translateY
    }

    /**
     * Example: containerHeight 400, toolbarHeight 56, top 100, bottom 235, progress 0.5. This
     * gives (400 - 28 - 335 / 1.35) * 0.5 ≈ (372 - 248.1) * 0.5 ≈ 62. It is 0 at progress 0.
     */
    private fun getTranslationToToolbar(
        view: View,
        containerHeight: Int,
        progressPercent: Float
    ): Float {
        return (containerHeight - toolbarHeight / 2 -
                (view.top + view.bottom) / 1.35f) * progressPercent
    }

    /**
     * The ratio is smaller over larger, so the result never exceeds 1 whichever argument is
     * bigger. Example: destination 39.2, current 80, progress 0.5 gives 1 - (1 - 0.49) * 0.5 =
     * 0.745. At progress 1 it is 0.49.
     */
    private fun getScale(
        destinationScale: Float,
        currentScale: Float,
        progressPercent: Float
    ): Float {
        return 1f - (1f - min(destinationScale, currentScale) /
                max(destinationScale, currentScale)) * progressPercent
    }

    /**
     * Collapses the match header towards the toolbar; [percent] is the collapse progress.
     * Waits for a layout pass when the view has no size yet.
     */
    fun transform(percent: Float) {
        if (width == 0 || height == 0) {
            // A listener is added only if a layout is still pending. A zero-sized view that is
            // already laid out with no layout requested just returns unchanged.
            if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
                this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed before retrying, so it fires once and a second zero-size result
                        // can register a fresh one.
                        view.removeOnLayoutChangeListener(this)
                        transform(percent)
                    }
                })
            }
            return
        }

        val logosScale = MAX_LOGO_SCALE_PERCENT * toolbarHeight
        logos.forEach {
            // Both logos scale from the home logo's height, so the away logo is assumed to match
            // it.
            it.scaleX = getScale(logosScale, bindings.homeLogo.height.toFloat(), percent)
            it.scaleY = getScale(logosScale, bindings.homeLogo.height.toFloat(), percent)
        }
        // The X offset halves the gap between the start guideline and the home logo width with
        // integer division before applying percent. Example: left 100, width 60 gives 20 *
        // percent.
        translateLogos(
            bindings.homeLogo,
            bindings.awayLogo,
            getTranslationToToolbar(bindings.homeLogo, height, percent),
            (findViewById<Guideline>(R.id.start).left - bindings.homeLogo.width) / 2 * percent
        )

        val scoreOutProgress = 1F - percent
        // Fade rates differ. scoreOutProgress reaches 0 at percent 1, placeOutProgress at 2/3, and
        // scoreInProgress at 1/3.
        val scoreInProgress = 1F - 3 * percent
        val placeOutProgress = 1F - 3 * percent / 2

        // These values are reset on every call, so the scores never fade and the status label and
        // minute never move.
        bindings.scores.alpha = 1F
        bindings.minute.alpha = scoreOutProgress
        bindings.homeName.alpha = scoreOutProgress
        bindings.awayName.alpha = scoreOutProgress
        bindings.matchDate.alpha = scoreOutProgress
        bindings.matchTime.alpha = scoreOutProgress
        bindings.homePlaceContainer?.alpha = scoreOutProgress
        bindings.awayPlaceContainer?.alpha = scoreOutProgress

        bindings.matchStatusLabel.alpha = placeOutProgress
        bindings.competitionName.alpha = scoreInProgress
        bindings.stadiumName.alpha = scoreInProgress
        bindings.goalsSwitcher.alpha = scoreInProgress

        val scoreTranslationY = getTranslationToToolbar(bindings.scores, height, percent)

        bindings.matchStatusLabel.translationY = 0F
        bindings.minute.translationY = 0F
        bindings.scores.translationY = scoreTranslationY
        // The score shrinks only when penalties are shown, down to 0.6 at percent 1 (1 - 0.4 *
        // percent).
        bindings.scores.match?.takeIf {
            it.isPenaltyVisible
        }?.apply {
            val scoreScale = 0.6F
            bindings.scores.scaleX = getScale(
                scoreScale, 1F,
                percent
            )
            bindings.scores.scaleY = getScale(
                scoreScale, 1F,
                percent
            )
        }
    }
}
