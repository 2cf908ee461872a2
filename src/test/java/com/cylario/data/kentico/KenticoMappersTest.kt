/*
 * Reads JSON fixtures under /kentico in the test resources with a plain Gson and feeds them to the
 * news, video and player mappers. The entities they build are checked field by field. The news
 * mapper holds one KenticoMediaMapper for linked items. The top_articles fixture is read once as
 * news and once as videos, covering the top news, top video and top podcast paths.
 */
package com.cylario.data.kentico

import com.cylario.core.repositories.kentico.LinkEntity
import com.cylario.core.repositories.kentico.MediaEntity
import com.cylario.core.repositories.kentico.PhotoEntity
import com.cylario.core.repositories.squad.players.PlayerImageEntity
import com.cylario.core.repositories.squad.players.PlayerPosition
import com.cylario.data.features.kentico.models.KenticoMediaMapper
import com.cylario.data.features.kentico.models.common.KenticoResponse
import com.cylario.data.features.kentico.models.news.KenticoNewsMapper
import com.cylario.data.features.kentico.models.news.NewsResponse
import com.cylario.data.features.kentico.models.players.KenticoPlayersMapper
import com.cylario.data.features.kentico.models.players.PlayerElement
import com.cylario.data.features.kentico.models.video.KenticoVideoMapper
import com.cylario.data.features.kentico.models.video.VideoResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDateTime
import java.lang.reflect.Type

/**
 * Kentico delivery JSON, read by Gson into the data models as the CMS service does, mapped to the
 * core entities.
 */
class KenticoMappersTest {

    private val gson = Gson()
    /**
     * Built once per test instance and shared by both news tests, so items and top articles go
     * through the same media mapping.
     */
    private val newsMapper = KenticoNewsMapper(KenticoMediaMapper())

    /**
     * Loads a classpath resource as text and lets Gson read it into the given type; the !! fails
     * the test at once when the fixture is missing.
     */
    private fun <T> read(file: String, type: Type): T =
        gson.fromJson(javaClass.getResource("/kentico/$file")!!.readText(), type)

    @Test
    fun newsItemsMapWithTheirLinkedMediaInOrder() {
        // The fixture holds a list of items plus the modular_content map against which the mapper
        // resolves linked codenames.
        val news = newsMapper.mapNewsResponse(read("news.json", NewsResponse::class.java))

        // the item without elements is dropped
        assertEquals(listOf("derby_report", "short_note"), news.map { it.codename })
        val derby = news[0]
        // Id, title, subtitle, category name and category codename are expected in that order from
        // the first kept item.
        assertEquals(listOf("n1", "Derby report", "A late winner", "First team", "first_team"),
            listOf(derby.id, derby.title, derby.subTitle, derby.category, derby.categoryId))
        // Vertical and horizontal thumbnails are filled from the item, while the home thumbnail is
        // expected to stay null.
        assertEquals(listOf("https://img.example/v.jpg", "https://img.example/h.jpg", null),
            listOf(derby.verticalThumbnail, derby.horizontalThumbnail, derby.homeThumbnail))
        // The date is expected as epoch milliseconds parsed from the item's text.
        assertEquals(1581277500000L, derby.date)
        // The video and gallery fields hold the codenames of the linked items, not the items
        // themselves.
        assertEquals(listOf("derby_highlights", "derby_gallery", "italian", "news"),
            listOf(derby.video, derby.photoGallery, derby.language, derby.type))
        assertTrue(derby.isPremium)
        // every link is carried over
        assertEquals(mapOf("l1" to LinkEntity("page", "squad_page"), "l2" to LinkEntity("page", "other_page")), derby.links)

        // inline content first (an id missing from modular_content is skipped), then gallery, video
        val media = derby.modularItems!!
        assertEquals(listOf("quote_box", "derby_gallery", "derby_highlights"), media.map { it.tag })
        // getType is expected to follow the kind of linked item: HTML for the inline box, then
        // GALLERY and VIDEO.
        assertEquals(listOf(MediaEntity.MediaType.HTML, MediaEntity.MediaType.GALLERY, MediaEntity.MediaType.VIDEO),
            media.map { it.getType() })
        assertEquals("<b>Forza</b>", media[0].html)
        val gallery = media[1]
        assertEquals(listOf("matches", "https://img.example/gv.jpg"), listOf(gallery.category, gallery.verticalThumbnail))
        // Both photos repeat the same gallery-level values in their fourth and fifth fields; only
        // the first has a third field, and the second gets null there.
        assertEquals(listOf(
            PhotoEntity(null, "https://img.example/p1.jpg", "Goal", "Derby photos", "https://club.example/g/derby", null),
            PhotoEntity(null, "https://img.example/p2.jpg", null, "Derby photos", "https://club.example/g/derby", null)),
            gallery.photos)
        // The linked video keeps its dailyMotionId and is not live.
        assertEquals(listOf("x7abc", false), listOf(media[2].dailyMotionId, media[2].isLive))

        // an unparseable date gives 0, an empty premium list is not premium
        val note = news[1]
        assertEquals(0L, note.date)
        assertFalse(note.isPremium)
        // An item with no linked content gives an empty list, not null.
        assertTrue(note.modularItems!!.isEmpty())
    }

    @Test
    fun topArticlesPickTheLinkedNewsVideoAndPodcast() {
        // mapTopNewsResponse returns a nullable entity, and !! makes a null result fail the test.
        val top = newsMapper.mapTopNewsResponse(read("top_articles.json", NewsResponse::class.java))!!
        assertEquals(listOf("derby_report", "First team", "english"), listOf(top.codename, top.category, top.language))
        assertEquals(1581277500000L, top.date)
        assertEquals("derby_highlights", top.video)
        // Only the linked video is expected among the top item's modular items.
        assertEquals(listOf("x7abc"), top.modularItems!!.map { it.dailyMotionId })

        // The same file read as a VideoResponse gives both the top video and the top podcast,
        // which differ in dailyMotionId and type.
        val videos = read<VideoResponse>("top_articles.json", VideoResponse::class.java)
        val videoMapper = KenticoVideoMapper()
        assertEquals("x7abc", videoMapper.mapTopVideoResponse(videos)!!.dailyMotionId)
        assertEquals(listOf("x7pod", "podcast"), videoMapper.mapTopPodcastResponse(videos)!!.let { listOf(it.dailyMotionId, it.type) })
    }

    @Test
    fun videoItemsMapToVideoEntities() {
        val videos = KenticoVideoMapper().mapVideoResponse(read("videos.json", VideoResponse::class.java))

        assertEquals(listOf("v1", "v2"), videos.map { it.id })
        val video = videos[0]
        assertEquals(listOf("x7abc", "Highlights", "Derby", "https://img.example/vv.jpg", "https://img.example/vh.jpg", null),
            listOf(video.dailyMotionId, video.title, video.subTitle, video.verticalThumbnail, video.horizontalThumbnail, video.homeThumbnail))
        assertEquals(listOf("highlights", "Highlights", "https://club.example/v/1", "english", "video"),
            listOf(video.category, video.categoryName, video.shareUrl, video.language, video.type))
        // Epoch milliseconds again, parsed from the video item's date text.
        assertEquals(1581321600000L, video.date)
        // live reads the codename "true" in any case; premium needs any entry
        assertEquals(listOf(true, true), listOf(video.isLive, video.isPremium))
        // The second item expects no live flag, no premium and date 0, and its type is podcast.
        assertEquals(listOf(false, false, 0L, "podcast"), videos[1].let { listOf(it.isLive, it.isPremium, it.date, it.type) })
    }

    @Test
    fun playerItemsMapToPlayerEntities() {
        // The anonymous TypeToken subclass keeps the generic argument PlayerElement at runtime, so
        // Gson can build the nested elements.
        val response = read<KenticoResponse<PlayerElement>>("players.json",
            object : TypeToken<KenticoResponse<PlayerElement>>() {}.type)
        val players = KenticoPlayersMapper().mapFrom(response)

        assertEquals(2, players.size)
        val keeper = players[0]
        // the Opta letter prefix is stripped from the id
        assertEquals(listOf("12345", "1", "Marco", "Rossi", "Goalkeeper One", "https://store.example/1"),
            listOf(keeper.playerId, keeper.shirtNumber, keeper.firstName, keeper.lastName, keeper.systemName, keeper.storeUrl))
        assertEquals(PlayerPosition.GOALKEEPER, keeper.positionType)
        // The three image URLs map in order to small, medium and large.
        assertEquals(PlayerImageEntity("https://img.example/s.png", "https://img.example/m.png", "https://img.example/l.png"),
            keeper.playerImage)
        val bio = keeper.playerBiography!!
        assertEquals(listOf("<p>Bio</p>", "Milano", "Italy", "1.96", "90", "right"),
            listOf(bio.biography, bio.birthPlace, bio.nationality, bio.height, bio.weight, bio.preferredFoot))
        // Birth and join dates are expected as LocalDateTime values at midnight.
        assertEquals(listOf(LocalDateTime.of(1999, 2, 25, 0, 0), LocalDateTime.of(2015, 7, 1, 0, 0)),
            listOf(bio.birthDate, bio.joinDate))
        // The mapper leaves playerStat null.
        assertNull(keeper.playerStat)

        // an id without an Opta number is kept whole; a non-integer height and an unknown role give defaults
        val signing = players[1]
        assertEquals(listOf("academy", "", null), listOf(signing.playerId, signing.playerBiography!!.height, signing.playerBiography!!.birthDate))
        // A role the mapper does not know is expected as UNKNOWN.
        assertEquals(PlayerPosition.UNKNOWN, signing.positionType)
    }
}
