/*
 * Stages of an ad, from preparing and buffering to ended or skipped.
 */
package com.galvimex.dioptra.core

enum class AdState {
  PREPARING,
  READY,
  BUFFERING,
  ENDED,
  SKIPPED
}
