/*
 * Stand-in for the sign-on service (an OAuth2 community login with a contact record), a plain
 * sign-in with no real security that serves the one account in stubs/server/data/sso/account.json:
 * - `services/oauth2/authorize`: a page with a "Sign in" button; its form posts back here and is
 *   redirected to the redirect_uri (the app's `cylario://login`) with a one-time `code`;
 * - `services/oauth2/token`: grant_type authorization_code (the code) or refresh_token, issuing
 *   tokens; `services/oauth2/revoke?token=`: ends a refresh token and its access tokens, or one
 *   access token;
 * - `services/oauth2/userinfo`, `services/apexrest/Contact/{id}` (GET, PATCH merges the fields
 *   sent) and `services/apexrest/AssociaCarta?cardid&birthdate&language` (links a membership card
 *   of the data to the contact; without cardid it unlinks it), all with a Bearer access token;
 *   an unknown or revoked token gets 403;
 * - `setcookie?token=&refresh=&return_url=`: sets the session cookie and redirects to return_url;
 * - `s/login/CheckPasswordResetEmail?user=&language=`: the page telling that a password reset link
 *   was mailed to the account's address (404 for another address).
 * The contact, the codes and the tokens live in memory for the life of the server.
 */
package com.cylario.stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.io.File
import java.util.UUID

class SignOnBackend(dir: File, private val clock: () -> Long = System::currentTimeMillis) : Backend {

    private class User(
        @SerializedName("user_id") val userId: String,
        @SerializedName("organization_id") val organizationId: String,
        val email: String, val name: String, val profile: String
    )
    private class Card(@SerializedName("cardid") val cardId: String, val birthdate: String, val expiry: String, val valid: Boolean)
    private class Account(val user: User, val contact: JsonObject, val cards: List<Card>)

    private val gson = Gson()
    private val account = gson.fromJson(File(dir, "account.json").readText(), Account::class.java)
    private val contact: JsonObject = account.contact.deepCopy()
    private val codes = mutableSetOf<String>()
    private val refreshTokens = mutableSetOf<String>()
    /** Access token → the refresh token it was issued with. */
    private val accessTokens = mutableMapOf<String, String>()

    override fun handle(request: StubRequest): StubResponse? = synchronized(this) {
        val path = request.path.trimEnd('/')
        when {
            path == "services/oauth2/authorize" && request.method == "GET" -> loginPage(request)
            path == "services/oauth2/authorize" && request.method == "POST" -> signIn(request)
            path == "services/oauth2/token" && request.method == "POST" -> token(request)
            path == "services/oauth2/revoke" -> revoke(request)
            path == "services/oauth2/userinfo" && request.method == "GET" -> signedIn(request) { userInfo(request) }
            path.startsWith("services/apexrest/Contact/") -> signedIn(request) { contact(request, path.substringAfterLast('/')) }
            path == "services/apexrest/AssociaCarta" && request.method == "GET" -> signedIn(request) { linkCard(request) }
            path == "setcookie" && request.method == "GET" -> setCookie(request)
            path == "s/login/CheckPasswordResetEmail" && request.method == "GET" -> passwordReset(request)
            else -> null
        }
    }

    private fun loginPage(request: StubRequest): StubResponse {
        if (request.param("response_type") != "code") return error(400, "unsupported_response_type")
        val redirect = request.param("redirect_uri") ?: return error(400, "redirect_uri_missing")
        return StubResponse.html("""
            <!DOCTYPE html>
            <html><head><meta name="viewport" content="width=device-width, initial-scale=1"><title>Sign in</title></head>
            <body style="font-family:sans-serif;text-align:center;padding-top:48px">
            <h2>Sign in</h2>
            <p>${escape(account.user.email)}</p>
            <form method="post" action="authorize">
            <input type="hidden" name="redirect_uri" value="${escape(redirect)}">
            <input type="hidden" name="state" value="${escape(request.param("state").orEmpty())}">
            <button type="submit" style="font-size:18px;padding:12px 32px">Sign in</button>
            </form>
            </body></html>
        """.trimIndent())
    }

    /**
     * No credentials are read or checked: any post of the form gets a fresh code, while an OAuth2
     * authorization server issues a code only after the user has authenticated and the
     * redirect_uri has been checked against the client's registration.
     */
    private fun signIn(request: StubRequest): StubResponse {
        val form = StubServer.parseQuery(request.body)
        val redirect = form["redirect_uri"]?.firstOrNull() ?: return error(400, "redirect_uri_missing")
        val code = newToken("code")
        codes += code
        val state = form["state"]?.firstOrNull().orEmpty()
        val separator = if ('?' in redirect) '&' else '?'
        return StubResponse.redirect("$redirect${separator}code=$code" + if (state.isEmpty()) "" else "&state=$state")
    }

    private fun token(request: StubRequest): StubResponse {
        fun param(name: String) = request.param(name) ?: StubServer.parseQuery(request.body)[name]?.firstOrNull()
        val base = "http://${request.header("host")}/sso/"
        val issuedAt = clock().toString()
        val reply = JsonObject().apply {
            addProperty("id", "${base}id/${account.user.organizationId}/${account.user.userId}")
            addProperty("instance_url", base)
            addProperty("issued_at", issuedAt)
            addProperty("scope", "api refresh_token openid")
            addProperty("signature", UUID.nameUUIDFromBytes((account.user.userId + issuedAt).toByteArray()).toString())
            addProperty("token_type", "Bearer")
        }
        return when (param("grant_type")) {
            "authorization_code" -> {
                // A code is refused only when it is not in the set of unused ones, and each code
                // works once because remove takes it out. The request's client_id and redirect_uri
                // are ignored, while OAuth2 requires the token request to identify the client and,
                // when the authorization request carried a redirect_uri, to send the same one.
                if (!codes.remove(param("code"))) return error(400, "invalid_grant", "invalid authorization code")
                val refresh = newToken("refresh").also { refreshTokens += it }
                reply.addProperty("refresh_token", refresh)
                reply.addProperty("access_token", newToken("access").also { accessTokens[it] = refresh })
                StubResponse.json(gson.toJson(reply))
            }
            "refresh_token" -> {
                val refresh = param("refresh_token")
                if (refresh == null || refresh !in refreshTokens) return error(403, "invalid_grant", "expired access/refresh token")
                reply.addProperty("access_token", newToken("access").also { accessTokens[it] = refresh })
                StubResponse.json(gson.toJson(reply))
            }
            else -> error(400, "unsupported_grant_type")
        }
    }

    private fun revoke(request: StubRequest): StubResponse {
        val token = request.param("token") ?: StubServer.parseQuery(request.body)["token"]?.firstOrNull()
        when {
            token != null && refreshTokens.remove(token) -> accessTokens.values.removeAll { it == token }
            token != null && accessTokens.remove(token) != null -> Unit
            else -> return error(400, "unsupported_token_type", "invalid token")
        }
        return StubResponse.status(200)
    }

    private fun signedIn(request: StubRequest, answer: () -> StubResponse?): StubResponse? {
        val token = request.header("authorization")?.removePrefix("Bearer ")
        if (token == null || token !in accessTokens) {
            return StubResponse.json("[{\"errorCode\":\"INVALID_SESSION_ID\",\"message\":\"Session expired or invalid\"}]", 403)
        }
        return answer()
    }

    private fun userInfo(request: StubRequest): StubResponse {
        val user = account.user
        val info = JsonObject().apply {
            addProperty("sub", "http://${request.header("host")}/sso/id/${user.organizationId}/${user.userId}")
            addProperty("user_id", user.userId)
            addProperty("organization_id", user.organizationId)
            addProperty("email", user.email)
            addProperty("email_verified", true)
            addProperty("name", user.name)
            add("custom_attributes", JsonObject().apply {
                addProperty("Contact", contact.get("Id").asString)
                addProperty("Profile", user.profile)
            })
        }
        return StubResponse.json(gson.toJson(info))
    }

    private fun contact(request: StubRequest, id: String): StubResponse? {
        if (id != contact.get("Id").asString) {
            return StubResponse.json("[{\"errorCode\":\"NOT_FOUND\",\"message\":\"The requested resource does not exist\"}]", 404)
        }
        when (request.method) {
            "GET" -> Unit
            "PATCH" -> gson.fromJson(request.body, JsonObject::class.java)?.entrySet()
                ?.filter { it.key != "Id" && !it.value.isJsonNull }
                ?.forEach { (key, value) -> contact.add(key, value) }
            else -> return null
        }
        return StubResponse.json(gson.toJson(contact))
    }

    private fun linkCard(request: StubRequest): StubResponse {
        val italian = request.param("language") == "italian"
        val cardId = request.param("cardid")
        val reply = JsonObject()
        if (cardId == null) {
            CARD_FIELDS.forEach { contact.remove(it) }
            reply.addProperty("Esito", "")
            return StubResponse.json(gson.toJson(reply))
        }
        val card = account.cards.firstOrNull { it.cardId == cardId }
        val birthdate = request.param("birthdate")
        val failure = when {
            card == null -> if (italian) "Tessera non trovata" else "Card not found"
            card.birthdate != birthdate -> if (italian) "La data di nascita non corrisponde" else "The birth date does not match"
            else -> null
        }
        if (failure != null) {
            reply.addProperty("Esito", failure)
            return StubResponse.json(gson.toJson(reply), 400)
        }
        reply.addProperty("NumeroTessera", card!!.cardId)
        reply.addProperty("DataNascita", card.birthdate)
        reply.addProperty("StatoCarta", if (card.valid) "Valid" else "Not valid")
        reply.addProperty("Esito", if (card.valid) "" else if (italian) "Tessera non valida" else "Card not valid")
        if (card.valid) {
            contact.addProperty("Numero_Tessera__c", card.cardId)
            contact.addProperty("ScadenzaCarta__c", card.expiry)
            contact.addProperty("StatoCartaFormula__c", if (italian) "Valida" else "Valid")
            contact.addProperty("Carta_Valida__c", true)
        }
        return StubResponse.json(gson.toJson(reply))
    }

    private fun setCookie(request: StubRequest): StubResponse {
        val target = request.param("return_url") ?: return error(400, "return_url_missing")
        val token = request.param("token").orEmpty()
        return StubResponse(302, ByteArray(0), "text/plain",
            mapOf("Location" to target, "Set-Cookie" to "sid=$token; Path=/; HttpOnly"))
    }

    private fun passwordReset(request: StubRequest): StubResponse {
        if (request.param("user") != account.user.email) return error(404, "unknown_user")
        val text = if (request.param("language") == "it") "Ti abbiamo inviato un link per reimpostare la password a"
        else "We have sent a link to reset your password to"
        return StubResponse.html("""
            <!DOCTYPE html>
            <html><head><meta name="viewport" content="width=device-width, initial-scale=1"><title>Password reset</title></head>
            <body style="font-family:sans-serif;text-align:center;padding-top:48px">
            <p>$text ${escape(account.user.email)}</p>
            </body></html>
        """.trimIndent())
    }

    private fun newToken(kind: String) = "$kind-${UUID.randomUUID()}"

    private fun error(status: Int, error: String, description: String = error) =
        StubResponse.json(gson.toJson(mapOf("error" to error, "error_description" to description)), status)

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")

    private companion object {
        val CARD_FIELDS = listOf("Numero_Tessera__c", "ScadenzaCarta__c", "StatoCartaFormula__c", "Carta_Valida__c")
    }
}
