/*
 * Checks how DeepLinkUtils turns a link into a DeepLinkEntity stored in a repository. It covers
 * content links, match links under any scheme, and schedule and standings Uris whose path word
 * sets the language. An in-memory repository captures the result, and every parse clears it first,
 * so a link that is not handled reads as null.
 */
package com.cylario.core

import android.net.Uri
import com.cylario.core.repositories.deepLinks.DeepLinkEntity
import com.cylario.core.repositories.deepLinks.DeepLinkType
import com.cylario.core.repositories.deepLinks.DeepLinksRepository
import com.cylario.core.utils.DeepLinkUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric provides a working android.net.Uri on the JVM. The plain Application keeps the app's
 * own application class from starting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkUtilsTest {

    /**
     * Holds the last item set, so the tests read exactly what handleDeepLink stored.
     */
    private val repository = object : DeepLinksRepository {
        private var item: DeepLinkEntity? = null
        override fun getItem() = item
        override fun setItem(item: DeepLinkEntity?) {
            this.item = item
        }
    }

    /**
     * Clearing item first keeps an earlier result from passing for a link that sets nothing.
     */
    private fun parse(link: String) = repository.apply { item = null; DeepLinkUtils.handleDeepLink(this, link) }.item
    /**
     * Same as the String overload, but it exercises handleDeepLink's Uri entry point.
     */
    private fun parse(link: Uri) = repository.apply { item = null; DeepLinkUtils.handleDeepLink(this, link) }.item

    private fun assertLink(entity: DeepLinkEntity?, id: String, type: DeepLinkType, language: String?) {
        assertEquals(id, entity?.id)
        assertEquals(type, entity?.type)
        assertEquals(language, entity?.language)
    }

    @Test
    fun contentLinksGiveTypeLastSegmentAndLanguage() {
        // The type comes from the first path word, the id from the last segment and the language
        // from the query. Without a query, the language is null.
        assertLink(parse("cylario://app/news/derby-report?language=en"), "derby-report", DeepLinkType.NEWS, "en")
        assertLink(parse("cylario://app/video/x7abc"), "x7abc", DeepLinkType.VIDEO, null)
        assertLink(parse("cylario://app/photo_gallery/training?language=it"), "training", DeepLinkType.GALLERY, "it")
        assertLink(parse("cylario://app/podcast/episode-3"), "episode-3", DeepLinkType.PODCAST, null)
        // An unknown word such as shop stores nothing.
        assertNull(parse("cylario://app/shop/item"))
    }

    @Test
    fun matchLinkKeepsThePathAfterMatchWhateverTheScheme() {
        // The match id keeps the whole path after match, its query string included.
        val id = "21/2020/g1059713?tab=lineup"
        // A different scheme and host still give the same id.
        assertLink(parse("exampleapp://match/$id"), id, DeepLinkType.MATCH, null)
        assertLink(parse("cylario://app/match/$id"), id, DeepLinkType.MATCH, null)
        // The calendar reads competition and match id from the stored path.
        val stored = Uri.parse(parse("https://www.example.org/match/$id")!!.id)
        // So the stored id must keep the segment order and the query intact.
        assertEquals(listOf("21", "2020", "g1059713"), stored.pathSegments)
        assertEquals("lineup", stored.getQueryParameter("tab"))
    }

    @Test
    fun scheduleAndStandingsUrisTakeTheLanguageOfThePathWord() {
        // The id is the path word itself. English words give en and Italian words give it.
        // DeepLinkType.SHEDULE is used under that name.
        assertLink(parse(Uri.parse("cylario://app/schedule")), "schedule", DeepLinkType.SHEDULE, "en")
        assertLink(parse(Uri.parse("cylario://app/calendario")), "calendario", DeepLinkType.SHEDULE, "it")
        assertLink(parse(Uri.parse("cylario://app/standings")), "standings", DeepLinkType.STANDINGS, "en")
        assertLink(parse(Uri.parse("cylario://app/classifiche")), "classifiche", DeepLinkType.STANDINGS, "it")
        // Through the Uri entry point, a news path is not handled and stores nothing.
        assertNull(parse(Uri.parse("cylario://app/news/derby-report")))
    }
}
