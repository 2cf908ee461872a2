/*
 * Stand-in for the Perform soccer data feeds the women's and youth squads read:
 * `soccerdata/match/{token}?tmcl={season}[&ctst={team}]` and `soccerdata/standings/{token}?tmcl={season}`,
 * the outlet token being the last path segment. Every request must carry the x-authorization
 * header the app signs: "user:timeMillis:hex HmacSHA256(key, "user:timeMillis")", with the key the
 * app ships as its placeholder; a missing or wrong signature gets 401. The matches and standings
 * of a season come from stubs/server/data/perform; the matches are filtered by contestant.
 */
package com.cylario.stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class PerformBackend(private val dir: File, private val key: String = "YOUR_ENCRYPTION_KEY") : Backend {

    private val gson = Gson()

    override fun handle(request: StubRequest): StubResponse? {
        val segments = request.path.split('/')
        if (segments.size != 3 || segments[0] != "soccerdata" || segments[2].isEmpty()) return null
        val feed = segments[1].takeIf { it == "match" || it == "standings" } ?: return null
        if (!signed(request.header("x-authorization"))) return StubResponse.status(401, "x-authorization missing or wrong")
        val season = request.param("tmcl")?.takeIf { it.matches(Regex("[A-Za-z0-9_-]+")) } ?: return null
        val file = File(dir, "${if (feed == "match") "matches" else "standings"}/$season.json").takeIf { it.exists() }
            ?: return null
        val document = gson.fromJson(file.readText(), JsonObject::class.java)
        val team = request.param("ctst")
        if (feed == "match" && team != null) {
            val matches = JsonArray()
            document.getAsJsonArray("match").filter { match ->
                match.asJsonObject.getAsJsonObject("matchInfo").getAsJsonArray("contestant")
                    .any { it.asJsonObject.get("id").asString == team }
            }.forEach { matches.add(it) }
            document.add("match", matches)
        }
        return StubResponse.json(gson.toJson(document))
    }

    private fun signed(header: String?): Boolean {
        val parts = header?.split(':') ?: return false
        if (parts.size != 3) return false
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        val expected = mac.doFinal("${parts[0]}:${parts[1]}".toByteArray()).joinToString("") { "%02x".format(it) }
        return expected == parts[2]
    }
}
