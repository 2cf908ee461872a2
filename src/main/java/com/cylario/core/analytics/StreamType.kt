/*
 * Live audio stream languages, each with a snake_case identifier string.
 */
package com.cylario.core.analytics

enum class StreamType(val type: String) {
  ITALIAN("live_audio_italian"),
  ENGLISH("live_audio_english")
}
