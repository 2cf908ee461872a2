/*
 * A compound view made of a selectable check image, a title and a subtitle that can hold links,
 * set from XML attributes or from code. Tapping the image does not change the state itself. It
 * sends the requested opposite value to onCheckedClickListener, and the owner must set isChecked
 * for the image to change.
 */
package com.cylario.profile.account.preferences.views

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cylario.profile.R

class TermsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Passes the negation of the current state and leaves isChecked untouched, so the listener
     * decides the outcome.
     */
    private val viewListener = View.OnClickListener { onCheckedClickListener?.onTermsCheckClick(this, !isChecked) }

    private val checkBox: ImageView
    private val title: TextView
    private val subtitleView: TextView

    var subtitle: CharSequence? = null
        set(value) {
            field = value
            subtitleView.text = value
            // A null or empty subtitle is hidden with GONE, so it takes no layout space.
            subtitleView.visibility = if (value == null || value.isEmpty()) GONE else VISIBLE
        }

    init {
        // Inflates the children into this layout, which the findViewById lookups below need to
        // have run first.
        inflate(context, R.layout.preferences_terms_view, this)

        checkBox = findViewById(R.id.checkbox)
        title = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)

        attrs?.let { handleAttrs(it) }

        checkBox.setOnClickListener(viewListener)

        // LinkMovementMethod makes link spans in the subtitle clickable.
        subtitleView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun handleAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.TermsView).apply {
            try {
                title.text = getString(R.styleable.TermsView_tTitle)
                // Goes through the subtitle setter so visibility follows the attribute, and a
                // missing attribute gives null, which hides the subtitle.
                subtitle = getString(R.styleable.TermsView_tSubtitle)
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                recycle()
            }
        }
    }

    var onCheckedClickListener: TermsCheckedListener? = null
    var isChecked = false
        set(value) {
            field = value
            // Only the image's selected state shows the value.
            checkBox.isSelected = value
        }
}
