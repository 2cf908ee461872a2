/*
 * Builds NavDirections for the two actions leaving the main video screen. The category action
 * packs a category entity and its origin into a Bundle. It chooses Parcelable or Serializable
 * storage by checking each type's class at runtime. The playlist action carries only its action
 * id.
 */
package com.cylario.media.video.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cylario.core.repositories.kentico.KenticoCategoryEntity
import com.cylario.core.repositories.kentico.VideoNavigationFrom
import com.cylario.navigation.R
import java.io.Serializable

class MainVideoFragmentDirections private constructor() {
  companion object {
    fun actionMainVideoFragmentToVideoFragment(category: KenticoCategoryEntity,
        navigationFrom: VideoNavigationFrom): NavDirections = ActionMainVideoFragmentToVideoFragment(category, navigationFrom)

    /**
     * Builds directions from the action id alone, so the resulting argument bundle is empty.
     */
    fun actionMainVideoFragmentToVideoPlaylistFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainVideoFragment_to_videoPlaylistFragment)
  }

  /**
   * Private, so callers obtain it only through actionMainVideoFragmentToVideoFragment; as a data
   * class, its equality follows its two arguments.
   */
  private data class ActionMainVideoFragmentToVideoFragment(
    val category: KenticoCategoryEntity,
    val navigationFrom: VideoNavigationFrom
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_mainVideoFragment_to_videoFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type implementing both is stored as
      // Parcelable. A type implementing neither makes getArguments throw
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(KenticoCategoryEntity::class.java)) {
        result.putParcelable("category", this.category as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(KenticoCategoryEntity::class.java)) {
        result.putSerializable("category", this.category as Serializable)
      } else {
        throw UnsupportedOperationException(KenticoCategoryEntity::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The same order applies to navigationFrom, which is stored under its own key.
      if (Parcelable::class.java.isAssignableFrom(VideoNavigationFrom::class.java)) {
        result.putParcelable("navigationFrom", this.navigationFrom as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(VideoNavigationFrom::class.java)) {
        result.putSerializable("navigationFrom", this.navigationFrom as Serializable)
      } else {
        throw UnsupportedOperationException(VideoNavigationFrom::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
