/*
 * Orientation states reported by the listener, with UNKNOWN for unclassified angles.
 */
package com.cylario.media.video.playlist.util

enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
    UNKNOWN
}
