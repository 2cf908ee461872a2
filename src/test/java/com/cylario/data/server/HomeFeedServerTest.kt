/*
 * Pages through the home feed served by a locally running StubServer and checks how each page maps
 * into HomeEntity values. Page 1 carries the match of the day, a top article and ten layout rows.
 * Page 2 has no match and no top article, page 3 is shorter, and page 4 marks the end of the feed
 * with an empty list rather than an error. The server lives for the whole class, and the Koin
 * graph lives for one test only.
 */
package com.cylario.data.server

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.cylario.core.repositories.home.CtaEntity
import com.cylario.core.repositories.home.DoubleNewsItemEntity
import com.cylario.core.repositories.home.HomeEntity.LayoutType
import com.cylario.core.repositories.home.HomeRepository
import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.core.repositories.kentico.NewsEntity
import com.cylario.core.repositories.kentico.VideoEntity
import com.cylario.data.startDataGraph
import com.cylario.stubserver.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.context.stopKoin
import org.koin.core.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home feed pages through HomeRepository against the stand-in server's home backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeFeedServerTest : KoinComponent {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun feedPagesThenAnEmptyPage() {
        startDataGraph(ApplicationProvider.getApplicationContext())
        val home = get<HomeRepository>()

        // Pages are numbered from 1, and each call is a Single blocked on here so the assertions
        // see the mapped entity.
        val first = home.getHomeContent(1).blockingGet()
        assertTrue(first.isMatchEnabled)
        // The cast fails if the top article maps to any other entity type.
        assertEquals("news_derby_report", (first.topArticle as NewsEntity).codename)
        // the match of the day with its competition and player to watch, and the matchbox games
        val match = first.homeMatchEntity!!
        // Comparing one list checks the match id, its competition id and the player to watch in a
        // single assertion.
        assertEquals(listOf("2001", "21", "1020"), listOf(match.matchId, match.competitionEntity.id, match.playerToWatch.playerId))
        // The matchbox begins with 2001, the same match as the match of the day.
        assertEquals(listOf("2001", "2003", "2004"), first.matchBox!!.map { it.matchId })
        assertEquals(listOf(LayoutType.SINGLE_BIG, LayoutType.MATCH_BOX, LayoutType.DOUBLE_SMALL_NEWS, LayoutType.SINGLE_SMALL,
            LayoutType.STANDINGS, LayoutType.PHOTO_GALLERY, LayoutType.CTA, LayoutType.TRIPLE_NEWS, LayoutType.SOCIAL, LayoutType.AD_BANNER),
            first.data.map { it.layoutType })
        // Indexes follow the layout list above: item 2 is DOUBLE_SMALL_NEWS, 3 is SINGLE_SMALL, 5
        // is PHOTO_GALLERY and 6 is CTA, so each cast below matches the row's layout type.
        val items = first.data.map { it.homeItem }
        assertEquals("news_injury_update", (items[2] as DoubleNewsItemEntity).second.codename)
        // A SINGLE_SMALL row can hold a video entity, not only news.
        assertEquals("x7q2d01", (items[3] as VideoEntity).dailyMotionId)
        assertEquals(5, (items[5] as MediaEntity).photos!!.size)
        // The CTA row maps its single sign-on flag to true.
        assertTrue((items[6] as CtaEntity).isSso)

        val second = home.getHomeContent(2).blockingGet()
        assertFalse(second.isMatchEnabled)
        // Without a match, the second page also has no top article.
        assertNull(second.topArticle)
        assertEquals(listOf(LayoutType.SINGLE_BIG, LayoutType.QUOTE, LayoutType.DOUBLE_SMALL_NEWS, LayoutType.SOCIAL,
            LayoutType.SINGLE_SMALL, LayoutType.BANNER, LayoutType.PHOTO_GALLERY), second.data.map { it.layoutType })
        // Page 3 still has rows, but only four of them.
        assertEquals(4, home.getHomeContent(3).blockingGet().data.size)
        // Paging past the last page yields an empty data list, which is how a caller can tell the
        // feed has ended.
        assertTrue(home.getHomeContent(4).blockingGet().data.isEmpty())
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStubServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
