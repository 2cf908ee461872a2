/*
 * Shows a small card for a news entity: the layout is inflated once at construction, and each
 * assignment to news reloads the cropped thumbnail and sets the title.
 */
package com.cylario.media.news.details.item

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.media.R
import com.galvimex.coreui.utils.ImageType
import com.galvimex.coreui.utils.getImageUrl
import com.galvimex.coreui.utils.loadCropImg

class NextNewsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    var news: NewsEntity? = null
        set(value) {
            field = value
            // A null news passes a null image reference into getImageUrl, so the result then
            // depends on that helper and on the placeholder given here.
            loadCropImg(findViewById(R.id.newsImage), value?.horizontalThumbnail.getImageUrl(ImageType.VERTICAL), R.drawable.placeholder_news)
            findViewById<TextView>(R.id.title).text = value?.title
        }

    init {
        // The layout must be inflated before news is assigned, since the setter looks up newsImage
        // and title among these children.
        inflate(context, R.layout.news_next_view, this)
    }
}
