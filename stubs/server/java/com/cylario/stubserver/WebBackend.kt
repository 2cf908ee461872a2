/*
 * Stand-in for the web pages the config and the CMS link to (privacy, terms, tickets, store, club
 * site...): `web/{it|en}/<page>` or `web/<page>?lang=it|en`, a plain HTML page per page and
 * language from data/web/pages.json.
 */
package com.cylario.stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class WebBackend(data: File) : Backend {

    /** page name → language → {title, body}. */
    private val pages: JsonObject = JsonParser.parseString(File(data, "web/pages.json").readText()).asJsonObject

    override fun handle(request: StubRequest): StubResponse? {
        if (request.method != "GET") return null
        val segments = request.path.split('/').filter { it.isNotEmpty() }
        val (language, name) = when (segments.size) {
            1 -> (request.param("lang") ?: "en") to segments[0]
            2 -> segments[0] to segments[1]
            else -> return null
        }
        val page = pages.getAsJsonObject(name) ?: return null
        val text = page.getAsJsonObject(language) ?: page.getAsJsonObject("en")
        val title = escape(text.get("title").asString)
        val body = text.get("body").asString.split("\n\n").joinToString("\n") { "<p>${escape(it)}</p>" }
        return StubResponse.html(
            """<!DOCTYPE html>
            |<html lang="$language"><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">
            |<title>$title</title></head>
            |<body><h1>$title</h1>
            |$body
            |</body></html>
            |""".trimMargin()
        )
    }

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
}
