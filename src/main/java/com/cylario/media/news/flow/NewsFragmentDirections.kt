/*
 * Exposes the navigation actions from the news screen as argument-free NavDirections, each built
 * from a generated action id.
 */
package com.cylario.media.news.flow

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.cylario.navigation.R

/**
 * Private constructor, so callers use only the companion factories.
 */
class NewsFragmentDirections private constructor() {
    companion object {
        fun actionNewsFragmentToNewsDetailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_newsFragment_to_newsDetailFragment)

        fun actionNewsFragmentToLoginWebFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_newsFragment_to_loginWebFragment)
    }
}
