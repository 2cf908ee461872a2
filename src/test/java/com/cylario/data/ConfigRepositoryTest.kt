/*
 * Runs the config repository as Koin wires it from coreModule, baseDataModule and configModule
 * under Robolectric, then checks what getConfig returns. The first test expects loadConfig to fail
 * and checks the config built from the shipped assets field by field. The second test writes a
 * config and a time offset into the prefs data source first, then checks that both take effect.
 * Koin is started before each test and stopped after it, so each test gets new singletons.
 */
package com.cylario.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.cylario.core.SquadType
import com.cylario.core.di.coreModule
import com.cylario.core.repositories.config.CompetitionType
import com.cylario.core.repositories.config.ConfigRepository
import com.cylario.core.repositories.config.ExactTime
import com.cylario.core.repositories.config.LiveFeedType
import com.cylario.core.repositories.config.TeamEntity
import com.cylario.core.repositories.config.UpdateAppEntity
import com.cylario.core.repositories.drawermenu.MenuType
import com.cylario.data.di.baseDataModule
import com.cylario.data.di.configModule
import com.cylario.data.features.config.assets.ConfigAssetsDataSource
import com.cylario.data.features.config.models.KenticoTeamsConfigModel
import com.cylario.data.features.config.prefs.ConfigPrefsDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.get
import org.koin.core.KoinComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The config as configModule wires it, with no config server listening: the shipped assets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigRepositoryTest : KoinComponent {

    @Before
    fun setUp() {
        // startKoin registers a global context, so stopKoin in tearDown is needed or the next
        // test's start throws.
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(listOf(coreModule, baseDataModule, configModule))
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun remoteDownServesTheShippedAssets() {
        val repository = get<ConfigRepository>()
        // loadConfig must fail. runCatching keeps that error from ending the test, so the assets
        // fallback can still be checked.
        assertTrue(runCatching { repository.loadConfig().blockingAwait() }.isFailure)
        val config = repository.getConfig()

        // drawer: top level in the order of menu_items, team entries with their sub-items
        assertEquals(
            listOf("home", "news", "videos", "podcast", "gallery", "men_squad", "women_squad", "primavera_squad", "other", "settings"),
            config.menuItems.map { it.id })
        // Podcast maps to the VIDEOS type and each squad entry maps to TEAM, so type alone does
        // not identify an entry.
        assertEquals(
            listOf(MenuType.HOME, MenuType.NEWS, MenuType.VIDEOS, MenuType.VIDEOS, MenuType.GALLERY, MenuType.TEAM,
                MenuType.TEAM, MenuType.TEAM, MenuType.WEB, MenuType.SETTINGS),
            config.menuItems.map { it.type })
        val men = config.menuItems.first { it.id == "men_squad" }
        // isExpaned is the entity's own name for the expanded flag.
        assertTrue(men.isExpaned)
        // Sub-items keep the order given for a team entry.
        assertEquals(listOf(MenuType.CALENDAR_RESULTS, MenuType.STANDINGS, MenuType.SQUAD, MenuType.STATS), men.subItems!!.map { it.type })
        // Titles are maps per language. getValue throws if the language key is missing, which
        // fails the test.
        assertEquals("Fixtures and results", men.subItems!![0].title!!.getValue("en"))
        // categories are not menu entries
        assertTrue(config.menuItems.first { it.id == "videos" }.subItems!!.isEmpty())
        // Web urls are kept per language, with the language carried in the query.
        assertEquals("http://localhost:8089/web/club?lang=it", config.menuItems.first { it.type == MenuType.WEB }.url!!.getValue("it"))

        // Video, podcast and news categories are compared by their api keys.
        assertEquals(listOf("highlights", "interviews"), config.videoCategories.map { it.api })
        assertEquals(listOf("podcast_matchday"), config.podcastsCategories.map { it.api })
        assertEquals(listOf("first_team", "women", "youth"), config.newsCategories.map { it.api })
        // Gallery categories have no api key checked, so they are compared by English name.
        assertEquals(listOf("Matches", "Training"), config.galleryCategories.map { it.localizedString!!.english })

        val menCompetitions = config.getCompetitions(SquadType.MEN)
        // Competitions keep config order within a squad: 21 league, 99 cup and 5 tournament.
        assertEquals(listOf("21", "99", "5"), menCompetitions.map { it.id })
        assertEquals(listOf(CompetitionType.LEAGUE, CompetitionType.CUP, CompetitionType.TOURNAMENT), menCompetitions.map { it.type })
        // Only the tournament is checked for the F13M live text feed.
        assertEquals(LiveFeedType.F13M, menCompetitions[2].liveTextFeed)
        assertEquals("2019", menCompetitions[0].seasonId)
        assertEquals(listOf("womensleague", "womenscup"), config.getCompetitions(SquadType.WOMEN).map { it.id })
        assertEquals("youthleague2019", config.getCompetitions(SquadType.YOUTH).single().seasonId)
        // Home team ids in SquadType order: men, then women, then youth.
        assertEquals(listOf("120", "cylariowomen", "cylarioyouth"), SquadType.values().map { config.getHomeTeamId(it) })

        // Opta ids lose their letter prefix, Perform ids are kept
        assertEquals(TeamEntity("Cylario", "120", "CYL"), config.teams[0])
        // The women's team id has no letter prefix to strip and stays as sent.
        assertEquals("cylariowomen", config.teams[2].id)
        assertEquals(UpdateAppEntity(1, 1, "market://details?id=com.cylario.app"), config.updateAppEntity)
        // The tickets url is built for the language asked for.
        assertEquals("http://localhost:8089/web/en/tickets", config.getTickets("en"))
        assertEquals("feedback@cylario.example", config.supportEmail)
    }

    @Test
    fun configStoredByAnEarlierLoadWinsOverTheAssetsAndExactTimeAddsItsOffset() {
        val prefs = get<ConfigPrefsDataSource>()
        // A copy of the asset config with no teams, so an empty team list can only come from
        // prefs.
        prefs.config = get<ConfigAssetsDataSource>().getConfigModel().copy(teamsConfigModel = KenticoTeamsConfigModel(emptyList()))
        // 3_600_000 ms is one hour.
        prefs.timeDiff = 3_600_000L

        // getConfig serves the stored config before the assets.
        assertTrue(get<ConfigRepository>().getConfig().teams.isEmpty())
        // ExactTime should equal the current time plus the stored offset. Drift is how far the
        // actual value lands from that.
        val drift = get<ExactTime>().time - System.currentTimeMillis() - 3_600_000L
        // ExactTime is read before the clock, so drift cannot be positive. Up to one second
        // between the two reads is allowed.
        assertTrue(drift in -1000L..0L)
    }
}
