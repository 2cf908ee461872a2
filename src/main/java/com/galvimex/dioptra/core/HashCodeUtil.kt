/*
 * Folds values as hash * 31 + element, with null as 0; order matters.
 */
package com.galvimex.dioptra.core

object HashCodeUtil {
  fun calculateHashCode(vararg objs: Any?): Int {
    var hash = 0
    objs.forEach {
      hash = hash * 31 + (it?.hashCode() ?: 0)
    }
    return hash
  }
}
