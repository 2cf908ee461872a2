/*
 * Runs the CMS reads of KenticoContentRepository from the data graph against a server started once
 * for the class. Tests cover paging, ordering, category and tag filters, language choice and
 * linked items for news, videos, podcasts and galleries. They also cover players, matches, tickets
 * and stadiums. The expected counts, ids and titles are those of the server's data. Each test
 * starts the graph in setUp and stops Koin in tearDown.
 */
package com.cylario.data.server

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.cylario.core.SquadType
import com.cylario.core.repositories.kentico.KenticoContentRepository
import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.core.repositories.settings.SettingsRepository
import com.cylario.core.repositories.squad.players.PlayerPosition
import com.cylario.data.startDataGraph
import com.cylario.stubserver.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.context.stopKoin
import org.koin.core.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The CMS jobs of KenticoContentRepository against the stand-in server's CMS backend and data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CmsServerTest : KoinComponent {

    /**
     * Set in setUp from the graph started there, since KoinComponent's get needs a running Koin
     * context.
     */
    private lateinit var cms: KenticoContentRepository

    @Before
    fun setUp() {
        startDataGraph(ApplicationProvider.getApplicationContext())
        cms = get()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun newsByCategoryPageByPageThenAnEmptyPage() {
        // The arguments are category, offset and page size, as the paging checks below show.
        val first = cms.getNewsByCategory("first_team", 0, 10).blockingGet()
        // newest first, app platform only (the website-only notice is left out)
        assertEquals("news_captain_interview", first[0].codename)
        assertEquals(first.sortedByDescending { it.date }, first)
        // Offsets 0, 10 and 20 with page size 10: a full page, then the two items left, then an
        // empty page, so twelve first team items in all.
        assertEquals(listOf(10, 2, 0), listOf(0, 10, 20).map { cms.getNewsByCategory("first_team", it, 10).blockingGet().size })
        assertEquals(setOf("first_team"), first.map { it.categoryId }.toSet())
        // Only one first team item is premium.
        assertEquals(listOf("news_training_week"), first.filter { it.isPremium }.map { it.codename })
        assertEquals(listOf("women", "women", "women", "women"), cms.getNewsByCategory("women", 0, 10).blockingGet().map { it.categoryId })
        // no category: the latest of all categories
        assertEquals(19, cms.getNewsByCategory(null, 0, 50).blockingGet().size)
        assertEquals("The captain on the winter run", cms.getNews().blockingGet().single().title)
    }

    @Test
    fun topNewsNewsByIdInEitherLanguageAndNewsOfAMatch() {
        val top = cms.getTopNews().blockingGet()
        assertEquals("news_derby_report", top.codename)
        // the items its text embeds, then its gallery and video, come along as linked items
        val media = top.modularItems!!
        // Five linked items: a news item, gallery and video embedded in the text, then the
        // article's own gallery and video.
        assertEquals(listOf(MediaEntity.MediaType.NEWS, MediaEntity.MediaType.GALLERY, MediaEntity.MediaType.VIDEO,
            MediaEntity.MediaType.GALLERY, MediaEntity.MediaType.VIDEO), media.map { it.getType() })
        // The fourth item is the article's own gallery, with five photos; the fifth is its video.
        assertEquals(5, media[3].photos!!.size)
        assertEquals("x7q2d01", media[4].dailyMotionId)

        // getNewsById takes the language code as its second argument and returns the item in that
        // language.
        assertEquals("Il gol nel finale decide il derby del lago", cms.getNewsById("news_derby_report", "it").blockingGet().title)
        // an unknown language falls back to the default one
        assertEquals("english", cms.getNewsById("news_derby_report", "fr").blockingGet().language)
        // getNewsByCategory takes no language argument, so it picks up the current language from
        // SettingsRepository; setting it to it returns the Italian version.
        get<SettingsRepository>().currentLanguage = "it"
        val italian = cms.getNewsByCategory("youth", 0, 1).blockingGet().single()
        assertEquals(listOf("La Primavera vince lo scontro al vertice", "italian"), listOf(italian.title, italian.language))

        // the match centre asks by competition tag and teams
        assertEquals(listOf("news_derby_report", "news_derby_preview", "news_training_week"),
            cms.getNewsByTag("serie_a,cyl_lag").blockingGet().map { it.codename })
    }

    @Test
    fun videosPodcastsAndTheirTopItems() {
        val highlights = cms.getVideosByCategory("highlights", 0, 20).blockingGet()
        assertEquals(5, highlights.size)
        assertTrue(highlights.all { it.category == "highlights" && !it.dailyMotionId.isNullOrEmpty() })
        // Interviews in pages of two: offsets 0 and 2 each give a full page.
        assertEquals(listOf(2, 2), listOf(0, 2).map { cms.getVideosByCategory("interviews", it, 2).blockingGet().size })
        assertEquals("x7q2d01", cms.getTopVideos().blockingGet().dailyMotionId)

        // Podcast episodes come in descending id order.
        assertEquals(listOf("x7q2f03", "x7q2f02", "x7q2f01"),
            cms.getVideosByCategory("podcast_matchday", 0, 20).blockingGet().map { it.dailyMotionId })
        assertEquals("Matchday podcast: derby special", cms.getTopPodcast().blockingGet().title)

        val ofTheMatch = cms.getVideosByTag("serie_a,cyl_lag").blockingGet()
        // Two videos match the tag, and the second is live.
        assertEquals(listOf("x7q2d01", "x7q2e01"), ofTheMatch.map { it.dailyMotionId })
        assertTrue(ofTheMatch[1].isLive)
        assertEquals("Derby eve press conference", cms.getVideoById("video_coach_presser").blockingGet().title)
    }

    @Test
    fun galleriesByCategoryAndById() {
        val matches = cms.getGalleryByCategory("matches", 0, 5).blockingGet()
        // Three match galleries come back under a limit of 5, holding 5, 3 and 4 photos.
        assertEquals(listOf(5, 3, 4), matches.map { it.photos!!.size })
        assertEquals(setOf("matches"), matches.map { it.category }.toSet())
        // Training galleries in pages of two: a full page, then the one left.
        assertEquals(listOf(2, 1), listOf(0, 2).map { cms.getGalleryByCategory("training", it, 2).blockingGet().size })

        val camp = cms.getGalleryById("gallery_training_camp").blockingGet()
        assertTrue(camp.isPremium)
        // The description carries the gallery title and the photo's place out of the total, here
        // the second of four.
        assertEquals("Winter training camp (2/4)", camp.photos!![1].description)
    }

    @Test
    fun playersOfEachSquadMatchesWithTicketsAndStadiums() {
        val men = cms.getPlayersList(SquadType.MEN).blockingGet()
        // Men's squad ids run from 1001 to 1025 in order: 25 players split 3, 8, 8 and 6 by
        // position.
        assertEquals((1001..1025).map { "$it" }, men.map { it.playerId })
        assertEquals(listOf(3, 8, 8, 6), listOf(PlayerPosition.GOALKEEPER, PlayerPosition.DEFENDER, PlayerPosition.MIDFIELDER, PlayerPosition.FORWARD)
            .map { position -> men.count { it.positionType == position } })
        assertEquals("1.91", men[0].playerBiography!!.height)
        assertTrue(men[0].playerBiography!!.biography.contains("Davide Arlotti"))
        assertEquals(6, cms.getPlayersList(SquadType.WOMEN).blockingGet().size)
        assertEquals(listOf("Federico", "Alessio", "Tommaso", "Kevin", "Leonardo"), cms.getPlayersList(SquadType.YOUTH).blockingGet().map { it.firstName })

        val matches = cms.loadMatches().blockingGet()
        // Ten matches with ids 2001 to 2010, the derby first.
        assertEquals((2001..2010).map { "$it" }, matches.map { it.matchId })
        val derby = matches[0]
        assertEquals(listOf("21", "2019"), listOf(derby.competitionEntity.id, derby.competitionEntity.seasonId))
        assertEquals(listOf("Giorgio", "1020"), listOf(derby.playerToWatch.playerFirstName, derby.playerToWatch.playerId))
        assertTrue(derby.showMatchReport)
        // Sponsor and live audio URLs are absolute addresses on the local server.
        assertEquals("http://localhost:8089/images/sponsors/game_2001.png", derby.gameSponsorUrl)
        assertEquals("http://localhost:8089/web/audio/live-it.mp3", derby.liveAudioUrl.italian)
        // The seventh and ninth matches belong to other competitions, with ids 99 and 5.
        assertEquals(listOf("99", "5"), listOf(matches[6], matches[8]).map { it.competitionEntity.id })

        // of the ticketing games only those with the button on
        val tickets = cms.loadMatchesWithTickets().blockingGet()
        // The countdown before ticket sales is expected in hours.
        assertEquals(48, tickets.ticketsCountDownInHours)
        // Only games 2004 and 2006 have the ticket button on, and of them only 2006 shows the
        // popup.
        assertEquals(listOf("2004", "2006"), tickets.matchDescriptionList.map { it.matchId })
        assertEquals(listOf(false, true), tickets.matchDescriptionList.map { it.showTicketsPopup })

        // Five stadiums with venue ids 301 to 305.
        assertEquals((301..305).map { "$it" }, cms.getStadiumsLocations().blockingGet().map { it.venueId })
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // Started once for the class and stopped after the last test, while Koin is started
            // and stopped around each test.
            server = startStubServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
