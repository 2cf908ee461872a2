/*
 * An audio Track that is never adaptive. Equality and hash cover id, adaptivity, label, language,
 * channel count and sample rate, but not params, so tracks differing only in params compare equal.
 */
package com.galvimex.dioptra.core

class AudioTrack(id: String?, val label: String?, val lang: String?,
    val channelCount: Int, val sampleRate: Int, params: Map<String, Any?>) : Track(id, false,
    params) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AudioTrack) return false

    return id == other.id && isAdaptive == other.isAdaptive
        && label == other.label && lang == other.lang && channelCount == other.channelCount
        && sampleRate == other.sampleRate
  }

  override fun hashCode() =
      HashCodeUtil.calculateHashCode(id, isAdaptive, label, lang, channelCount, sampleRate)

}
