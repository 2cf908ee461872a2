/*
 * Stand-in for the live match audio streams the CMS links to (`live_audio_*` of the games):
 * `web/audio/<name>` for each stream named in data/web/audio.json, an MP3 stream of its length
 * in seconds, made here as silent MPEG-2 Layer III frames (8 kbit/s, 16 kHz, mono).
 */
package com.cylario.stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class AudioBackend(data: File) : Backend {

    /** stream name → {"seconds": n}. */
    private val streams: JsonObject = JsonParser.parseString(File(data, "web/audio.json").readText()).asJsonObject

    override fun handle(request: StubRequest): StubResponse? {
        if (request.method != "GET") return null
        val stream = streams.getAsJsonObject(request.path) ?: return null
        val frames = (stream.get("seconds").asDouble * 1000 / FRAME_MS).toInt()
        val body = ByteArray(frames * FRAME_SIZE)
        for (i in 0 until frames) HEADER.copyInto(body, i * FRAME_SIZE)
        return StubResponse(200, body, "audio/mpeg")
    }

    private companion object {
        /** Sync, MPEG-2, Layer III, no CRC; 8 kbit/s, 16 kHz, no padding; mono, original. */
        val HEADER = byteArrayOf(0xFF.toByte(), 0xF3.toByte(), 0x18, 0xC4.toByte())
        /** 72 * 8000 / 16000 bytes: header, zero side information and zero main data decode to silence. */
        const val FRAME_SIZE = 36
        /** 576 samples at 16 kHz. */
        const val FRAME_MS = 36.0
    }
}
