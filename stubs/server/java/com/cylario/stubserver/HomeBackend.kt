/*
 * Stand-in for the home feed backend (base_home_url, HomeApiService `GET feed?page=N`): one page
 * of the feed per data file, built from the CMS items it names; past the last page an empty page.
 */
package com.cylario.stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/**
 * data/home/page-N.json: `top_article` (a CMS codename), `match` and `matchbox` (game codenames),
 * `match_day_enabled`, and `sequence` of `{layout_type, content: [...]}` whose entries are CMS
 * codenames or feed-only items (social posts, ads, quotes, calls to action, matchbox and
 * standings places) given whole.
 *
 * The feed carries CMS items flattened, each element as its bare value (image assets as their
 * URLs); a game carries its competition and player to watch inline instead of by codename.
 */
class HomeBackend(private val data: File, private val cms: CmsItems = CmsItems(data, File(System.getProperty("stubserver.assets", "src/main/assets")))) : Backend {

    private val gson = GsonBuilder().disableHtmlEscaping().create()

    override fun handle(request: StubRequest): StubResponse? {
        if (request.method != "GET" || request.path != "feed") return null
        val page = request.param("page")?.toIntOrNull() ?: return StubResponse.status(400, "page missing")
        val file = File(data, "home/page-$page.json")
        if (!file.isFile) return StubResponse.json(gson.toJson(EMPTY))
        val source = JsonParser.parseString(file.readText()).asJsonObject

        val feed = JsonObject().apply {
            source.get("top_article")?.let { add("top_article", flat(it)) }
            add("match", games(source.getAsJsonArray("match")))
            add("matchbox", games(source.getAsJsonArray("matchbox")))
            addProperty("match_day_enabled", source.get("match_day_enabled")?.asBoolean ?: false)
            add("sequence", JsonArray().apply {
                source.getAsJsonArray("sequence")?.forEach { entry ->
                    val block = entry.asJsonObject
                    add(JsonObject().apply {
                        add("layout_type", block.get("layout_type"))
                        add("content", JsonObject().apply {
                            add("entities", JsonArray().apply { block.getAsJsonArray("content").forEach { add(flat(it)) } })
                        })
                    })
                }
            })
        }
        return StubResponse.json(gson.toJson(feed))
    }

    private fun item(codename: String) = cms.items[codename]?.let { cms.resolve(it, null) }
        ?: throw IllegalStateException("home feed names an unknown CMS item $codename")

    /** A codename becomes its CMS item with bare element values; any other entry stays as given. */
    private fun flat(entry: JsonElement): JsonElement {
        if (!entry.isJsonPrimitive) return entry
        val item = item(entry.asString)
        return JsonObject().apply {
            add("system", item.get("system"))
            item.getAsJsonObject("elements").entrySet().forEach { (name, element) ->
                val value = element.asJsonObject.get("value") ?: return@forEach
                add(name, if (value is JsonArray && value.size() > 0 && value.all { it.isJsonObject && it.asJsonObject.has("url") }) {
                    JsonArray().apply { value.forEach { add(it.asJsonObject.get("url")) } }
                } else {
                    value
                })
            }
        }
    }

    private fun games(codenames: JsonArray?) = JsonArray().apply {
        codenames?.forEach { add(game(it.asString)) }
    }

    /** The game with the items its elements link given inline. */
    private fun game(codename: String): JsonObject {
        val game = item(codename)
        game.getAsJsonObject("elements").entrySet().forEach { (_, element) ->
            val value = element.asJsonObject.get("value") as? JsonArray ?: return@forEach
            if (value.size() > 0 && value.all { it.isJsonPrimitive && it.asString in cms.items }) {
                element.asJsonObject.add("value", JsonArray().apply { value.forEach { add(item(it.asString)) } })
            }
        }
        return game
    }

    companion object {
        private val EMPTY = JsonObject().apply {
            add("sequence", JsonArray())
            add("match", JsonArray())
            add("matchbox", JsonArray())
            addProperty("match_day_enabled", false)
        }
    }
}
