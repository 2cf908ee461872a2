package com.galvimex.dioptra.core

/**
 * Playback position, buffered position and duration, all in milliseconds.
 */
data class Progress(val progress: Long, val buffer: Long, val duration: Long)
