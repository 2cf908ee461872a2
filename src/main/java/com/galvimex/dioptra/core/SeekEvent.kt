package com.galvimex.dioptra.core

/**
 * A step of the user's seek; progress is the position as a fraction of the duration (0..1).
 */
sealed class SeekEvent(val progress: Float) {
  class Start(progress: Float) : SeekEvent(progress)
  class Progress(progress: Float) : SeekEvent(progress)
  class Stop(progress: Float) : SeekEvent(progress)
}
