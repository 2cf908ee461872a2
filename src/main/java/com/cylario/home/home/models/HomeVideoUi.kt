/*
 * Home video item whose HomeUI entity comes from the wrapped VideoUI.
 */
package com.cylario.home.home.models

import com.cylario.media.video.common.VideoUI

data class HomeVideoUi(
    val videoUI: VideoUI
): HomeUI(videoUI.entity)
