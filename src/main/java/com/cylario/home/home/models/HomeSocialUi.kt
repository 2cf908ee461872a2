/*
 * Wraps a social entity and passes it to HomeUI as the item entity.
 */
package com.cylario.home.home.models

import com.cylario.core.repositories.kentico.SocialEntity

data class HomeSocialUi(
    val social: SocialEntity
) : HomeUI(social)
