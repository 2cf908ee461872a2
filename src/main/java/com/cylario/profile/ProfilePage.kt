/*
 * Pages the profile section can open: login or profile.
 */
package com.cylario.profile

enum class ProfilePage {
    LOGIN,
    PROFILE
}
