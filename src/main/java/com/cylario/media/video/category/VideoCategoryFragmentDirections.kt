/*
 * Gives a factory for the navigation action from the category screen to the video playlist screen;
 * the action carries no arguments.
 */
package com.cylario.media.video.category

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cylario.navigation.R

class VideoCategoryFragmentDirections private constructor() {
    companion object {
        fun actionCategoryFragmentToVideoPlaylistFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_categoryFragment_to_videoPlaylistFragment)
    }
}
