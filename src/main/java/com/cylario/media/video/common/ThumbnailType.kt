/*
 * DOUBLE_NEWS has no branch of its own in VideoUIMapper.mapVideo and gets the horizontal
 * thumbnail.
 */
package com.cylario.media.video.common

enum class ThumbnailType {
    HORIZONTAL, VERTICAL, HOME, DOUBLE_NEWS
}
