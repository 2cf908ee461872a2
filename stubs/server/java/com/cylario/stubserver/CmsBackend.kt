/*
 * Stand-in for the CMS (a Kentico-style delivery API behind the app's base_cms_url): the items
 * query with its type, element filters, order, skip/limit and linked items, single items by
 * codename, language variants, and the two config documents the app loads at start.
 */
package com.cylario.stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/**
 * The CMS content: every item of the JSON files in data/cms (arrays of items), plus the items the
 * shipped init document links (menu entries, categories, competitions).
 *
 * An item is `{system, elements}` in its default language (`system.language`); `variants` may give
 * other languages' elements, which replace the default ones of the same name.
 */
class CmsItems(data: File, val assets: File) {

    val items: Map<String, JsonObject> = linkedMapOf<String, JsonObject>().also { items ->
        File(data, "cms").listFiles { file -> file.name.endsWith(".json") }.orEmpty().sortedBy { it.name }.forEach { file ->
            JsonParser.parseString(file.readText()).asJsonArray.forEach { add(items, it.asJsonObject) }
        }
        val init = JsonParser.parseString(asset(INIT).readText()).asJsonObject
        init.getAsJsonObject("modular_content")?.entrySet()?.forEach { add(items, it.value.asJsonObject) }
    }

    private fun add(items: MutableMap<String, JsonObject>, item: JsonObject) {
        items[item.getAsJsonObject("system").get("codename").asString] = item
    }

    fun asset(name: String) = File(assets, name)

    /** The item in the language asked for; an unknown language gives the item's default one. */
    fun resolve(item: JsonObject, language: String?): JsonObject {
        val variant = language?.let { LANGUAGES[it] ?: it }
            ?.let { item.getAsJsonObject("variants")?.getAsJsonObject(it)?.let { elements -> it to elements } }
        val system = item.getAsJsonObject("system").deepCopy()
        val elements = item.getAsJsonObject("elements").deepCopy()
        variant?.let { (name, overrides) ->
            system.addProperty("language", name)
            overrides.entrySet().forEach { elements.add(it.key, it.value.deepCopy()) }
        }
        return JsonObject().apply {
            add("system", system)
            add("elements", elements)
        }
    }

    /** Codenames of the items this one links: element values that are codename lists, and rich-text inline items. */
    fun links(item: JsonObject): List<String> =
        item.getAsJsonObject("elements").entrySet().flatMap { (_, element) ->
            val value = (element as? JsonObject)?.get("value")
            val inline = (element as? JsonObject)?.get("modular_content")
            listOfNotNull(value, inline).filterIsInstance<JsonArray>().flatMap { array ->
                array.filter { it.isJsonPrimitive }.map { it.asString }
            }
        }.filter { it in items }.distinct()

    companion object {
        const val INIT = "cms_config.json"
        const val TEAMS = "netco_config.json"

        /** Deep links carry the raw setting, it or en. */
        private val LANGUAGES = mapOf("it" to "italian", "en" to "english")

        /** The codenames an element's value holds: codename lists, taxonomy objects, or one string. */
        fun codenames(element: JsonElement?): List<String> = when (val value = (element as? JsonObject)?.get("value")) {
            is JsonArray -> value.map { if (it.isJsonObject) it.asJsonObject.get("codename")?.asString.orEmpty() else it.asString }
            null -> emptyList()
            else -> if (value.isJsonNull) emptyList() else listOf(value.asString)
        }
    }
}

class CmsBackend(data: File, assets: File = File(System.getProperty("stubserver.assets", "src/main/assets"))) : Backend {

    private val cms = CmsItems(data, assets)
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    override fun handle(request: StubRequest): StubResponse? {
        if (request.method != "GET") return null
        return when {
            request.path == "items" -> list(request)
            request.path.startsWith("items/") -> single(request.path.removePrefix("items/"), request)
            else -> null
        }
    }

    private fun list(request: StubRequest): StubResponse {
        val type = request.param("type") ?: request.param("system.type")
        // the config documents are the shipped ones, served as they are
        when (type) {
            "init" -> return document(CmsItems.INIT)
            "teams_config" -> return document(CmsItems.TEAMS)
        }
        val language = language(request)
        var found = cms.items.values.map { cms.resolve(it, language) }
            .filter { type == null || it.getAsJsonObject("system").get("type").asString == type }
        request.query.forEach { (name, values) ->
            val filter = FILTER.matchEntire(name) ?: return@forEach
            val (element, operator) = filter.destructured
            // [contains] wants the one value among the element's, [all] every value of a comma list
            val wanted = if (operator == "all") values.flatMap { it.split(',') }.filter { it.isNotEmpty() } else values
            found = found.filter { item ->
                CmsItems.codenames(item.getAsJsonObject("elements").get(element)).containsAll(wanted)
            }
        }
        request.param("order")?.let { order ->
            val (element, direction) = ORDER.matchEntire(order)?.destructured ?: return StubResponse.status(400, "bad order $order")
            val key = { item: JsonObject -> CmsItems.codenames(item.getAsJsonObject("elements").get(element)).firstOrNull().orEmpty() }
            found = if (direction == "desc") found.sortedByDescending(key) else found.sortedBy(key)
        }
        val skip = request.param("skip")?.toIntOrNull() ?: 0
        val limit = request.param("limit")?.toIntOrNull()
        val page = found.drop(skip).let { if (limit != null) it.take(limit) else it }
        val next = if (limit != null && skip + page.size < found.size) nextPage(request, skip + limit) else ""

        val response = JsonObject().apply {
            add("items", JsonArray().apply { page.forEach { add(it) } })
            add("modular_content", linked(page, depth(request), language))
            add("pagination", JsonObject().apply {
                addProperty("skip", skip)
                addProperty("limit", limit ?: 0)
                addProperty("count", page.size)
                addProperty("next_page", next)
            })
        }
        return json(response)
    }

    private fun single(codename: String, request: StubRequest): StubResponse {
        val item = cms.items[codename]?.let { cms.resolve(it, language(request)) }
            ?: return json(JsonObject().apply { addProperty("message", "The requested content item '$codename' was not found.") }, 404)
        return json(JsonObject().apply {
            add("item", item)
            add("modular_content", linked(listOf(item), depth(request), language(request)))
        })
    }

    /** The items the given ones link, and theirs, down to depth levels, each once. */
    private fun linked(from: List<JsonObject>, depth: Int, language: String?): JsonObject {
        val linked = linkedMapOf<String, JsonObject>()
        var level = from
        repeat(depth) {
            level = level.flatMap { cms.links(it) }.distinct()
                .filter { it !in linked }
                .map { codename -> cms.resolve(cms.items.getValue(codename), language).also { linked[codename] = it } }
        }
        return JsonObject().apply { linked.forEach { (codename, item) -> add(codename, item) } }
    }

    private fun language(request: StubRequest) = request.param("language") ?: request.param("system.language")

    /** Linked items come one level deep unless the request asks otherwise, as on the real delivery API. */
    private fun depth(request: StubRequest) = request.param("depth")?.toIntOrNull() ?: 1

    private fun nextPage(request: StubRequest, skip: Int): String {
        val query = request.query.filterKeys { it != "skip" }.flatMap { (name, values) -> values.map { "$name=$it" } } + "skip=$skip"
        return "items?" + query.joinToString("&")
    }

    private fun document(name: String) = StubResponse(200, cms.asset(name).readBytes())

    private fun json(body: JsonObject, status: Int = 200) = StubResponse.json(gson.toJson(body), status)

    companion object {
        private val FILTER = Regex("""elements\.(\w+)\[(contains|all)]""")
        private val ORDER = Regex("""elements\.(\w+)\[(asc|desc)]""")
    }
}
