/*
 * Stand-in for the push service's named-user API: `POST api/named_users/associate` and
 * `POST api/named_users/disassociate` with a body {named_user_id, channel_id, device_type} tie a
 * device channel to a named user and untie it; `GET api/named_users?id=` lists the channels of a
 * named user. Calls need Basic authorization (any app key and secret). The associations are kept
 * in memory for the life of the server.
 */
package com.cylario.stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class PushBackend : Backend {

    private val gson = Gson()
    /** Named user → channel id → device type. */
    private val associations = linkedMapOf<String, MutableMap<String, String>>()

    override fun handle(request: StubRequest): StubResponse? = synchronized(this) {
        val path = request.path.trimEnd('/')
        if (!path.startsWith("api/named_users")) return null
        if (request.header("authorization")?.startsWith("Basic ") != true) {
            return StubResponse.json("{\"ok\":false,\"error\":\"Unauthorized\"}", 401)
        }
        when {
            path == "api/named_users" && request.method == "GET" -> lookUp(request.param("id"))
            path == "api/named_users/associate" && request.method == "POST" -> change(request, associate = true)
            path == "api/named_users/disassociate" && request.method == "POST" -> change(request, associate = false)
            else -> null
        }
    }

    private fun change(request: StubRequest, associate: Boolean): StubResponse {
        val body = runCatching { gson.fromJson(request.body, JsonObject::class.java) }.getOrNull()
        val user = body?.get("named_user_id")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        val channel = body?.get("channel_id")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        if (user.isEmpty() || channel.isEmpty()) {
            return StubResponse.json("{\"ok\":false,\"error\":\"named_user_id and channel_id are required\"}", 400)
        }
        if (associate) {
            associations.getOrPut(user) { linkedMapOf() }[channel] = body?.get("device_type")?.asString ?: "android"
        } else {
            associations[user]?.remove(channel)
            if (associations[user].isNullOrEmpty()) associations.remove(user)
        }
        return StubResponse.json("{\"ok\":true}")
    }

    private fun lookUp(user: String?): StubResponse {
        val channels = associations[user.orEmpty()]
            ?: return StubResponse.json("{\"ok\":false,\"error\":\"Named user not found\"}", 404)
        val reply = JsonObject().apply {
            addProperty("ok", true)
            add("named_user", JsonObject().apply {
                addProperty("named_user_id", user)
                add("channels", JsonArray().apply {
                    channels.forEach { (id, type) ->
                        add(JsonObject().apply { addProperty("channel_id", id); addProperty("device_type", type) })
                    }
                })
            })
        }
        return StubResponse.json(gson.toJson(reply))
    }
}
