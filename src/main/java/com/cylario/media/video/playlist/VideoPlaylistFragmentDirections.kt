/*
 * Exposes a single navigation action, from the video playlist screen to the login web screen, that
 * carries only its resource id and no arguments.
 */
package com.cylario.media.video.playlist

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cylario.navigation.R

class VideoPlaylistFragmentDirections private constructor() {
    companion object {
        fun actionVideoPlaylistFragmentToLoginWebFragment(): NavDirections {
            return ActionOnlyNavDirections(
                    R.id.action_videoPlaylistFragment_to_loginWebFragment
            )
        }
    }
}
