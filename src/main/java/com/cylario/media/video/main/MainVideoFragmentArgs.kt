/*
 * Converts the single required menuId argument between a Bundle and a typed object: toBundle
 * writes it under the key menuId, and fromBundle reads it back and rejects missing or null values.
 */
package com.cylario.media.video.main

import android.os.Bundle
import androidx.navigation.NavArgs

data class MainVideoFragmentArgs(
  val menuId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("menuId", this.menuId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MainVideoFragmentArgs {
      bundle.setClassLoader(MainVideoFragmentArgs::class.java.classLoader)
      val __menuId : String?
      if (bundle.containsKey("menuId")) {
        __menuId = bundle.getString("menuId")
        if (__menuId == null) {
          throw IllegalArgumentException("Argument \"menuId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"menuId\" is missing and does not have an android:defaultValue")
      }
      return MainVideoFragmentArgs(__menuId)
    }
  }
}
