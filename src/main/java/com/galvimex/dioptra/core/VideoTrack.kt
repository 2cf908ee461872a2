/*
 * A video track that adds a height; equality and hashing use only id, adaptivity and height.
 */
package com.galvimex.dioptra.core

class VideoTrack(id: String?, isAdaptive: Boolean, val height: Int, params: Map<String, Any?>) :
    Track(id, isAdaptive, params) {

  /**
   * Like AudioTrack, equality leaves params out.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoTrack) return false

    return id == other.id && isAdaptive == other.isAdaptive && height == other.height
  }

  /**
   * Hashes the same three fields that equals compares, so equal tracks always get equal hashes.
   */
  override fun hashCode() = HashCodeUtil.calculateHashCode(id, isAdaptive, height)
}
