/*
 * Stand-in for the man-of-the-match voting service, at the server root (`base_motm_url`):
 * `GET motm` lists the polls, one per match, with their candidates, votes and percentages;
 * `POST motm/{candidate id}/vote` counts a vote and answers the candidate with the new count and
 * share. The polls start from stubs/server/data/motm/votes.json; the votes are counted in memory.
 * A closed poll takes no votes (409).
 */
package com.cylario.stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.util.Locale

class ManOfMatchBackend(dir: File) : Backend {

    private val gson = Gson()
    private val polls: JsonArray = gson.fromJson(File(dir, "votes.json").readText(), JsonArray::class.java)

    override fun handle(request: StubRequest): StubResponse? = synchronized(this) {
        val path = request.path.trim('/')
        when {
            path.isEmpty() && request.method == "GET" -> StubResponse.json(gson.toJson(JsonArray().apply {
                polls.map { it.asJsonObject }.forEach { add(withCounts(it)) }
            }))
            path.endsWith("/vote") && request.method == "POST" -> vote(path.removeSuffix("/vote"))
            else -> null
        }
    }

    private fun vote(candidateId: String): StubResponse? {
        val poll = polls.map { it.asJsonObject }.firstOrNull { poll -> candidates(poll).any { it.get("id").asString == candidateId } }
            ?: return null
        if (!poll.get("status").asString.equals("live", true)) {
            return StubResponse.json("{\"error\":\"voting is closed\"}", 409)
        }
        val candidate = candidates(poll).first { it.get("id").asString == candidateId }
        candidate.addProperty("votes", candidate.get("votes").asInt + 1)
        return StubResponse.json(gson.toJson(candidateWithShare(poll, candidate)))
    }

    private fun candidates(poll: JsonObject) = poll.getAsJsonArray("players").map { it.asJsonObject }

    private fun total(poll: JsonObject) = candidates(poll).sumOf { it.get("votes").asInt }

    private fun withCounts(poll: JsonObject): JsonObject = poll.deepCopy().apply {
        addProperty("total_votes", total(poll))
        add("players", JsonArray().apply { candidates(poll).forEach { add(candidateWithShare(poll, it)) } })
    }

    private fun candidateWithShare(poll: JsonObject, candidate: JsonObject): JsonObject = candidate.deepCopy().apply {
        val total = total(poll)
        addProperty("motm_id", poll.get("id").asString)
        addProperty("percentage",
            String.format(Locale.ROOT, "%.2f", if (total == 0) 0.0 else candidate.get("votes").asInt * 100.0 / total))
    }
}
