/*
 * Wraps one VideoUI as a top row and reuses its id.
 */
package com.cylario.media.video.main.models

import com.cylario.media.video.common.VideoUI

data class TopVideo(
    val video: VideoUI
) : MainVideoUI(video.id)
