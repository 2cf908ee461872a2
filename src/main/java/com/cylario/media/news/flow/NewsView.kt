/*
 * Big news card that inflates its layout once and refills every part whenever news is assigned:
 * premium badge, cropped thumbnail with a placeholder, title, and a date in the app language.
 * Assign settingsRepository before news, since the language is read only inside that setter.
 */
package com.cylario.media.news.flow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.media.R
import com.galvimex.coreui.utils.ImageType
import com.galvimex.coreui.utils.getImageUrl
import com.galvimex.coreui.utils.loadCropImg

import java.text.SimpleDateFormat
import java.util.Locale

class NewsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.news_big_view, this)
    }

    companion object {
        /**
         * Two-digit day, full month name in the chosen locale, four-digit year.
         */
        const val NEWS_UI_DATE_FORMAT = "dd MMMM yyyy"
    }

    var settingsRepository: SettingsRepository? = null

    var news: NewsEntity? = null
        set(value) {
            field = value
            // A null news or a non-premium item hides the badge, since isPremium == true fails for
            // both.
            findViewById<TextView>(R.id.premiumLabel)
                .visibility = if (value?.isPremium == true) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.newsImage).loadCropImg(
                getImageUrl(value?.verticalThumbnail, ImageType.HOME_TOP),
                R.drawable.placeholder_news
            )
            findViewById<TextView>(R.id.title).text = value?.title
            findViewById<TextView>(R.id.date).text =
                SimpleDateFormat(NEWS_UI_DATE_FORMAT, Locale(settingsRepository?.currentLanguage)).format(
                    value?.date
                )
        }

    fun transform(percent: Float) {
        // Percent maps straight to alpha: 0 leaves the view transparent, 1 makes it fully opaque,
        // and 0.5 makes it half opaque.
        findViewById<View>(R.id.black).alpha = percent
    }
}
