/*
 * Supplies argument-free navigation directions for the action leading from the onboarding
 * destination to the main destination.
 */
package com.cylario.home.onboarding.flow

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cylario.navigation.R

class OnboardingFragmentDirections private constructor() {
  companion object {
    fun actionOnboardingFragmentToMainFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_onboardingFragment_to_mainFragment)
  }
}
