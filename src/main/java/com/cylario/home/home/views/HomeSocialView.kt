/*
 * Shows one social post: the author's name and round avatar, a network logo, and either the
 * author's nickname or a cropped content picture, plus the body text. Assigning the social
 * property re-runs setUi every time, so the screen always matches the last value set. The text
 * size of the body is read once from XML attributes at construction.
 */
package com.cylario.home.home.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.cylario.core.repositories.kentico.SocialEntity
import com.cylario.home.R
import com.galvimex.coreui.utils.extensions.spToPx
import com.galvimex.coreui.utils.loadCropImg
import com.galvimex.coreui.utils.loadRoundImg

class HomeSocialView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * Setting null still calls setUi, which clears the texts and falls into the non-Twitter
     * branch.
     */
    var social: SocialEntity? = null
        set(value) {
            field = value
            setUi()
        }

    init {
        View.inflate(context, R.layout.home_social_view, this)
        // The size defaults to 12sp converted to pixels, and it is applied as a pixel size, so it
        // is not scaled a second time.
        context.obtainStyledAttributes(attrs, R.styleable.HomeSocialView).apply {
            findViewById<TextView>(R.id.content).setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.styleable.HomeSocialView_mediaDescriptionTextSize, 12f.spToPx()))
            recycle()
        }
    }

    /**
     * Looks up each child by id on every call, so the layout from init must already be inflated.
     */
    private fun setUi() {
        findViewById<TextView>(R.id.author).text = social?.authorName
        loadRoundImg(
            findViewById<ImageView>(R.id.authorImage),
            social?.authorImage,
            R.drawable.placeholder_player
        )
        // Any type other than TWITTER, including a null social, shows the Instagram logo and
        // picture, and it hides the nickname.
        if (social?.getType() == SocialEntity.SocialType.TWITTER) {
            findViewById<ImageView>(R.id.logo).setImageResource(R.drawable.ic_twitter)
            findViewById<ImageView>(R.id.image).isVisible = false
            findViewById<TextView>(R.id.nickname).isVisible = true
            // The "@" is always prepended, so a null nickname shows as "@null".
            findViewById<TextView>(R.id.nickname).text = "@" + social?.authorNickname
        } else {
            findViewById<ImageView>(R.id.logo).setImageResource(R.drawable.ic_instagram)
            loadCropImg(
                findViewById<ImageView>(R.id.image),
                social?.contentPicture,
                R.drawable.placeholder_news
            )
            findViewById<ImageView>(R.id.image).isVisible = true
            findViewById<TextView>(R.id.nickname).isVisible = false
        }
        findViewById<TextView>(R.id.content).text = social?.contentBody
    }
}
