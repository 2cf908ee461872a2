/*
 * Shows one media entry as a thumbnail with live and premium badges and a data-bound footer of
 * title and date. At construction it inflates the layout, binds the footer container and, when XML
 * attributes are given, applies text sizes and color, background, player button visibility, an
 * image aspect ratio and margins. The ratio choice also picks the placeholder drawable that the
 * media setter later passes to the thumbnail load, so attributes must be handled before any media
 * is assigned, which the constructor order ensures.
 */
package com.cylario.media.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil

import com.cylario.media.BR
import com.cylario.media.R
import com.cylario.media.databinding.MediaFooterIncludeBinding
import com.cylario.media.video.common.MediaInfoUi
import com.galvimex.coreui.utils.ImageType
import com.galvimex.coreui.utils.getImageUrl
import com.galvimex.coreui.utils.loadCropImg
import com.galvimex.coreui.utils.extensions.spToPx
import com.galvimex.coreui.utils.extensions.toPx
import com.galvimex.kotlin.extensions.getColorInt

class MediaListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val mediaBindings: MediaFooterIncludeBinding?
    private var placeholder = R.drawable.placeholder_news

    init {
        inflate(context, R.layout.media_list_item_view, this)
        mediaBindings = DataBindingUtil.bind(findViewById(R.id.mediaInfoContainer))
        attrs?.let { handleAttrs(it) }
    }

    var media: MediaInfoUi? = null
        set(value) {
            field = value
            // The badges are reset on every assignment, including null, so a reused view drops the
            // previous item's badges.
            findViewById<View>(R.id.live).visibility = if (value?.isLive == true) View.VISIBLE else View.GONE
            findViewById<View>(R.id.premium).visibility = if (value?.isPremium == true) View.VISIBLE else View.GONE
            // On null, the previous thumbnail and footer content remain.
            value?.let {
                // Requests the horizontal variant of the thumbnail URL whichever ratio was chosen
                // for the image view.
                findViewById<ImageView>(R.id.image).loadCropImg(it.thumbnail.getImageUrl(ImageType.HORISONTAL), placeholder)
                mediaBindings?.setVariable(BR.item, value)
            }
        }

    private fun handleAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.MediaListItemView).also { typedArray ->
            mediaBindings?.title?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                typedArray.getDimension(R.styleable.MediaListItemView_mediaTitleTextSize, 22f.spToPx())
            )

            mediaBindings?.date?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                typedArray.getDimension(R.styleable.MediaListItemView_mediaDateTextSize, 12f.spToPx())
            )

            // One color, black by default, serves both title and date; the background defaults to
            // white.
            val color = typedArray.getColor(R.styleable.MediaListItemView_mediaTextColor, context.getColorInt(R.color.app_black))

            mediaBindings?.title?.setTextColor(color)
            mediaBindings?.date?.setTextColor(color)

            setBackgroundColor(
                typedArray.getColor(R.styleable.MediaListItemView_mediaBackgroundColor, context.getColorInt(R.color.app_white))
            )

            findViewById<ImageView>(R.id.playerButton).visibility = if (typedArray.getBoolean(R.styleable.MediaListItemView_hasPlayerButton, false)) View.VISIBLE else View.GONE
            val imageRatio = typedArray.getInt(R.styleable.MediaListItemView_mediaImageRatio, 0)
            // Any value other than vertical falls back to the horizontal ratio
            placeholder = when {
                // The default value 0 lands here, so the image gets a 16:9 ratio and the smaller
                // placeholder.
                imageRatio != IMAGE_RATIO_VERTICAL -> {
                    // clone copies the constraints of the already inflated children, so this
                    // relies on inflate having run first; applyTo writes the changed ratio back to
                    // this layout.
                    ConstraintSet().also { set ->
                        set.clone(this)
                        set.setDimensionRatio(R.id.image, "16:9")
                        set.applyTo(this)
                    }
                    R.drawable.placeholder_news
                }
                else -> {
                    ConstraintSet().also { set ->
                        set.clone(this)
                        set.setDimensionRatio(R.id.image, "14.2:14.8")
                        set.applyTo(this)
                    }
                    R.drawable.placeholder_news_large
                }
            }

            // Date start and top and title top and bottom take this value, 15 through toPx by
            // default, and the other margins keep their current values.
            val titleMargin = typedArray.getDimensionPixelSize(R.styleable.MediaListItemView_mediaTitleMargin, 15.toPx())
            (mediaBindings?.date?.layoutParams as? LayoutParams)?.apply {
                val end = marginEnd
                this.marginStart = titleMargin
                topMargin = titleMargin
                marginEnd = end
            }
            (mediaBindings?.title?.layoutParams as? LayoutParams)?.apply {
                val s = marginStart
                val e = marginEnd
                marginStart = s
                topMargin = titleMargin
                marginEnd = e
                bottomMargin = titleMargin
            }
        }.recycle()
    }

    companion object {
        private const val IMAGE_RATIO_HORIZONTAL = 0
        private const val IMAGE_RATIO_VERTICAL = 1
    }
}
