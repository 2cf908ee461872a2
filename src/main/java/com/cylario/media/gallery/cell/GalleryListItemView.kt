/*
 * Renders one gallery row as a ConstraintLayout. Construction inflates the row layout into this
 * view, binds the footer include through data binding, and then styles that footer from XML
 * attributes. Assigning gallery drives everything after that: it toggles the count badge, premium
 * label and dark mask, loads the big thumbnail plus up to two small photos, and hands the item to
 * the footer binding. The binding must exist before attributes are handled, because the styling
 * writes into its title and date views. Styling runs once and is never repeated on later gallery
 * assignments.
 */
package com.cylario.media.gallery.cell

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import com.cylario.media.BR
import com.cylario.media.R
import com.cylario.media.databinding.MediaFooterIncludeBinding
import com.cylario.media.gallery.models.GalleryUI
import com.galvimex.coreui.utils.ImageType
import com.galvimex.coreui.utils.getImageUrl
import com.galvimex.coreui.utils.loadCropImg
import com.galvimex.coreui.utils.extensions.spToPx
import com.galvimex.coreui.utils.extensions.toPx
import com.galvimex.kotlin.extensions.getColorInt

class GalleryListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is nullable and every use goes through safe calls, so a null binding skips
     * footer styling and data without failing.
     */
    private val mediaBindings: MediaFooterIncludeBinding?

    init {
        // Passing this as the root attaches the layout's children directly to this view. That must
        // happen first, because every later findViewById looks them up here.
        View.inflate(context, R.layout.gallery_list_item_view, this)
        mediaBindings = DataBindingUtil.bind(findViewById(R.id.mediaInfoContainer))
        // A view created in code without attributes keeps the layout's own text sizes, colours and
        // margins.
        if (attrs != null) handleAttrs(attrs)
    }

    /**
     * One placeholder is shared by all three images, and the class never reassigns it.
     */
    private var placeholder = R.drawable.placeholder_news

    /**
     * Assigning null stores null but leaves the views showing whatever the previous gallery set.
     */
    var gallery: GalleryUI? = null
        set(value) {
            field = value
            value?.let { galleryUI ->
                val thumbnails = galleryUI.entity.photos
                // The badge and the dark mask share the same rule: they show only for more than
                // three photos. Null photos count as zero.
                findViewById<TextView>(R.id.number).visibility =
                    if (thumbnails?.size ?: 0 > 3) View.VISIBLE else View.GONE
                findViewById<TextView>(R.id.label).visibility =
                    if (galleryUI.entity.isPremium) View.VISIBLE else View.GONE
                findViewById<ImageView>(R.id.darkMasc).visibility =
                    if (thumbnails?.size ?: 0 > 3) View.VISIBLE else View.GONE
                // The badge shows the photo count minus two, for example 5 photos gives "+3". The
                // text is set even when the badge is hidden.
                findViewById<TextView>(R.id.number).text =
                    "+${(thumbnails?.size ?: 0) - 2}"
                // image1 always gets the gallery thumbnail at big size. image2 and image3 take
                // photos 0 and 1 when present. One photo hides image3, none hides image2 and image3.
                if ((thumbnails?.size ?: 0) > 1) {
                    findViewById<ImageView>(R.id.image3).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.image2).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.image3)
                        .loadCropImg(
                            getImageUrl(
                                thumbnails?.get(1)?.url,
                                ImageType.GALLERY_SMALL
                            ),
                            placeholder
                        )
                    findViewById<ImageView>(R.id.image2)
                        .loadCropImg(
                            getImageUrl(
                                thumbnails?.get(0)?.url,
                                ImageType.GALLERY_SMALL
                            ),
                            placeholder
                        )
                    findViewById<ImageView>(R.id.image1)
                        .loadCropImg(
                            getImageUrl(
                                galleryUI.thumbnail,
                                ImageType.GALLERY_BIG
                            ),
                            placeholder
                        )
                } else if ((thumbnails?.size ?: 0) > 0) {
                    findViewById<ImageView>(R.id.image3).visibility = View.GONE
                    findViewById<ImageView>(R.id.image2).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.image2)
                        .loadCropImg(
                            getImageUrl(
                                thumbnails?.get(0)?.url,
                                ImageType.GALLERY_SMALL
                            ),
                            placeholder
                        )
                    findViewById<ImageView>(R.id.image1)
                        .loadCropImg(
                            getImageUrl(
                                galleryUI.thumbnail,
                                ImageType.GALLERY_BIG
                            ),
                            placeholder
                        )
                } else {
                    findViewById<ImageView>(R.id.image3).visibility = View.GONE
                    findViewById<ImageView>(R.id.image2).visibility = View.GONE
                    findViewById<ImageView>(R.id.image1)
                        .loadCropImg(
                            getImageUrl(
                                galleryUI.thumbnail,
                                ImageType.GALLERY_BIG
                            ),
                            placeholder
                        )
                }
                // The footer receives the item through the generated BR.item variable, after the
                // images have been requested.
                mediaBindings?.setVariable(BR.item, value)
            }
        }

    /**
     * When an attribute is absent, the defaults are a 22sp title, a 12sp date, black text, a 15dp
     * margin and a white background.
     */
    private fun handleAttrs(attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MediaListItemView)
        val titleTextSize =
            a.getDimension(R.styleable.MediaListItemView_mediaTitleTextSize, 22f.spToPx())
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels, and passing them as
        // sp would scale them a second time.
        mediaBindings?.title?.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        val dateTextSize =
            a.getDimension(R.styleable.MediaListItemView_mediaDateTextSize, 12f.spToPx())
        mediaBindings?.date?.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextSize)
        val textColor =
            a.getColor(
                R.styleable.MediaListItemView_mediaTextColor,
                context.getColorInt(R.color.app_black)
            )
        mediaBindings?.title?.setTextColor(textColor)
        mediaBindings?.date?.setTextColor(textColor)
        val titleMargin =
            a.getDimensionPixelSize(
                R.styleable.MediaListItemView_mediaTitleMargin,
                15.toPx()
            )
        (mediaBindings?.date?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            val end = marginEnd
            val bottom = bottomMargin
            marginStart = titleMargin
            topMargin = titleMargin
            marginEnd = end
            bottomMargin = bottom
        }
        (mediaBindings?.title?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            val start = marginStart
            val end = marginEnd
            marginStart = start
            topMargin = titleMargin
            marginEnd = end
            bottomMargin = titleMargin
        }
        val backgroundColor =
            a.getColor(
                R.styleable.MediaListItemView_mediaBackgroundColor,
                context.getColorInt(R.color.app_white)
            )
        setBackgroundColor(backgroundColor)
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.applyTo(this)
        // Recycling must come after the last read, because the typed array cannot be used once it
        // has been returned.
        a.recycle()
    }

    companion object
}
