package com.cylario.stubserver

import com.google.gson.JsonObject

/**
 * Link shortening for the Bitly SDK stand-in: `shorten?long_url=` gives a short link on this
 * server (the same one for the same URL), and the short link redirects to the long one.
 */
class BitlyBackend(private val base: String) : Backend {

    private val links = linkedMapOf<String, String>()

    override fun handle(request: StubRequest): StubResponse? = synchronized(links) {
        when {
            request.path == "shorten" -> {
                val longUrl = request.param("long_url")
                if (longUrl.isNullOrBlank()) return StubResponse.status(400, "long_url missing")
                val code = links.entries.firstOrNull { it.value == longUrl }?.key
                    ?: Integer.toString(links.size + 1, 36).also { links[it] = longUrl }
                StubResponse.json(JsonObject().apply { addProperty("link", base + code) }.toString())
            }
            else -> links[request.path]?.let { StubResponse.redirect(it) }
        }
    }
}
