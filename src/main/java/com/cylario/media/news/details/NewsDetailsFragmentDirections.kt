/*
 * Supplies the navigation action from the news detail screen to the login web screen, with no
 * arguments attached.
 */
package com.cylario.media.news.details

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cylario.navigation.R

class NewsDetailsFragmentDirections private constructor() {
    companion object {
        fun actionNewsDetailFragmentToLoginWebFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_newsDetailFragment_to_loginWebFragment)
    }
}
