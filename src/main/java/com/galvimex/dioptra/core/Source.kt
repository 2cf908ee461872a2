package com.galvimex.dioptra.core

/**
 * What to play: the stream (for Dailymotion, the video id) and where to start, in milliseconds.
 */
data class Source<T>(val stream: T, val startTime: Long? = null)
