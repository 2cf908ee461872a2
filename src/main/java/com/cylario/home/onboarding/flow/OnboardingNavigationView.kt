/*
 * Draws a three-step progress indicator with skip and next buttons for the onboarding pager.
 * Setting position marks every step up to it as selected and replaces the current step's number
 * with its title. The two listener properties pass their click handlers to the inflated next and
 * skip views.
 */
package com.cylario.home.onboarding.flow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylario.home.R

class OnboardingNavigationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflates the layout into this view itself, so the findViewById calls in the setters find
        // children that exist from construction on.
        View.inflate(context, R.layout.onboarding_navigation, this)
    }

    var position = 0
        set(value) {
            field = value
            // Steps up to and including position are selected; for example, position 1 selects
            // first and second and clears third. A value outside 0 to 2 leaves selection as it
            // was, but the lines below still reset every label to its number.
            when (position) {
                0 -> {
                    findViewById<TextView>(R.id.second).isSelected = false
                    findViewById<TextView>(R.id.third).isSelected = false
                    findViewById<TextView>(R.id.first).isSelected = true
                }
                1 -> {
                    findViewById<TextView>(R.id.second).isSelected = true
                    findViewById<TextView>(R.id.third).isSelected = false
                    findViewById<TextView>(R.id.first).isSelected = true
                }
                2 -> {
                    findViewById<TextView>(R.id.second).isSelected = true
                    findViewById<TextView>(R.id.third).isSelected = true
                    findViewById<TextView>(R.id.first).isSelected = true
                }
            }
            findViewById<TextView>(R.id.first).text = if (position == 0) context.getString(R.string.onboarding_welcome) else "1"
            findViewById<TextView>(R.id.second).text = if (position == 1) context.getString(R.string.onboarding_notifications) else "2"
            findViewById<TextView>(R.id.third).text = if (position == 2) context.getString(R.string.onboarding_login) else "3"
            // Only the last step turns the next button into a sign-in button.
            findViewById<Button>(R.id.next).text = context.getString(if (position == 2) R.string.onboarding_sign_in else R.string.onboarding_next)
        }

    var nextListener: View.OnClickListener? = null
        set(value) {
            field = value
            findViewById<Button>(R.id.next).setOnClickListener(field)
        }

    var skipListener: View.OnClickListener? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.skip).setOnClickListener(field)
        }
}
