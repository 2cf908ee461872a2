/*
 * Sealed base for the main video list models, each keyed by a string id.
 */
package com.cylario.media.video.main.models

sealed class MainVideoUI(val id: String)
