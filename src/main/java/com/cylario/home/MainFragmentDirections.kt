/*
 * Supplies the argument-free navigation action from the main fragment to the login web fragment;
 * the class cannot be instantiated.
 */
package com.cylario.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MainFragmentDirections private constructor() {
  companion object {
    fun actionMainFragmentToLoginWebFragment(): NavDirections =
        ActionOnlyNavDirections(com.cylario.navigation.R.id.action_mainFragment_to_loginWebFragment)
  }
}
