/*
 * Checks the news and video UI mappers on entities built by hand, with the data graph's settings
 * repository switched between languages. The graph is started per instance in a field and stopped
 * in tearDown. The same mapper gives different date text after currentLanguage changes, so the
 * language is read when mapping, not when the mapper is built. Thumbnail URLs get width, height
 * and format query parameters that depend on the thumbnail type asked for.
 */
package com.cylario.media

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.core.repositories.kentico.VideoEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.data.startDataGraph
import com.cylario.media.news.models.NewsUIMapper
import com.cylario.media.video.category.models.VideoUIMapper
import com.cylario.media.video.common.ThumbnailType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

/** The UI mappers' dates (in the app language) and thumbnail sizes, which home and squad read too. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaMappersTest {

    /**
     * Started in the initializer, before settings below reads from it.
     */
    private val koin = startDataGraph(ApplicationProvider.getApplicationContext())
    private val settings = koin.get<SettingsRepository>()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = stopKoin()

    /**
     * Noon in the default time zone; seconds and milliseconds keep the current time's values.
     */
    private val date = Calendar.getInstance().apply { set(2019, Calendar.DECEMBER, 8, 12, 0) }.timeInMillis

    @Test
    fun datesFollowTheAppLanguageAndThumbnailsTheirPlace() {
        val news = NewsEntity(
            "n1", null, "Title", null, null, "first_team", "http://img/v.png", "http://img/h.png", null, date,
            null, null, null, null, null, null, "n1", "english", false, "news"
        )
        val mapper = NewsUIMapper(app, settings)
        // Same entity and same mapper: only the language changes, and the date text follows it.
        settings.currentLanguage = "en"
        assertEquals("08 December 2019", mapper.mapNews(news).date)
        settings.currentLanguage = "it"
        assertEquals("08 dicembre 2019", mapper.mapNews(news).date)
        // The default thumbnail is the horizontal image at 560 by 560.
        assertEquals("http://img/h.png?w=560&h=560&fm=pjpg", mapper.mapNews(news).thumbnail)
        // the home card takes the vertical image when there is no home one
        assertEquals("http://img/v.png?w=1130&h=1130&fm=pjpg", mapper.mapNews(news, ThumbnailType.HOME).thumbnail)

        val video = VideoEntity(
            "v1", "dm1", "Video", null, "http://img/v.png", "http://img/h.png", "http://img/home.png", date,
            null, "highlights", null, "english", true, false, "video"
        )
        // The vertical video thumbnail uses the vertical image at 560 wide by 1130 high; the id is
        // taken from the entity's second field.
        val videoUi = VideoUIMapper(app, settings).mapVideo(video, ThumbnailType.VERTICAL)
        assertEquals("dm1" to "08 dicembre 2019", videoUi.id to videoUi.date)
        assertEquals("http://img/v.png?w=560&h=1130&fm=pjpg", videoUi.thumbnail)
        // For HOME the video has its own home image, used at 1130 by 1130, whereas the news entity
        // above falls back to its vertical one.
        assertEquals("http://img/home.png?w=1130&h=1130&fm=pjpg", VideoUIMapper(app, settings).mapVideo(video, ThumbnailType.HOME).thumbnail)
    }
}
