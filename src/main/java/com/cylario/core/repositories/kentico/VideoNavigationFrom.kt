/*
 * Two fixed values, VIDEOS and MATCH_CENTER, with ordinals 0 and 1.
 */
package com.cylario.core.repositories.kentico

enum class VideoNavigationFrom {
    VIDEOS,
    MATCH_CENTER
}
