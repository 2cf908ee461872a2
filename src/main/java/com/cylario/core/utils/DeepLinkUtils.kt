/*
 * Turns an incoming deep link into a DeepLinkEntity and stores it in the given repository. The
 * String form recognises content links by substring, while the Uri form recognises schedule and
 * standings pages by their last path segment. Both catch every Throwable, so a bad link leaves the
 * repository unchanged.
 */
package com.cylario.core.utils

import android.net.Uri
import com.cylario.core.repositories.deepLinks.DeepLinkEntity
import com.cylario.core.repositories.deepLinks.DeepLinkType
import com.cylario.core.repositories.deepLinks.DeepLinksRepository

object DeepLinkUtils {

    private const val NEWS = "news/"
    private const val VIDEO = "video/"
    private const val GALLERY = "photo_gallery/"
    private const val MATCH = "match/"
    private const val SCHEDULE = "schedule"
    private const val SCHEDULE_IT = "calendario"
    private const val STANDINGS = "standings"
    private const val STANDINGS_IT = "classifiche"
    private const val PODCAST = "podcast"
    private const val LANGUAGE = "language"

    fun handleDeepLink(deepLinksRepository: DeepLinksRepository, deepLink: String) {
        try {
            val uri = Uri.parse(deepLink)
            val id = uri.lastPathSegment ?: ""
            // The language comes from the "language" query parameter and is null when that
            // parameter is absent.
            val language = uri.getQueryParameter(LANGUAGE)
            // Branches are tested in order on the raw string, so a link containing both "news/"
            // and "match/" becomes NEWS, and "podcast" has no slash and matches anywhere.
            when {
                deepLink.contains(NEWS) -> {
                    deepLinksRepository.setItem(DeepLinkEntity(id, DeepLinkType.NEWS, language))
                }
                deepLink.contains(VIDEO) -> {
                    deepLinksRepository.setItem(DeepLinkEntity(id, DeepLinkType.VIDEO, language))
                }
                deepLink.contains(GALLERY) -> {
                    deepLinksRepository.setItem(DeepLinkEntity(id, DeepLinkType.GALLERY, language))
                }
                deepLink.contains(PODCAST) -> {
                    deepLinksRepository.setItem(DeepLinkEntity(id, DeepLinkType.PODCAST, language))
                }
                deepLink.contains(MATCH) -> {
                    // Uses everything after "match/", not just the last segment, and passes no
                    // language.
                    deepLinksRepository.setItem(DeepLinkEntity(deepLink.substringAfter(MATCH), DeepLinkType.MATCH))
                }
            }
        } catch (e: Throwable) {
            // Nothing
        }
    }

    fun handleDeepLink(deepLinksRepository: DeepLinksRepository, deepLink: Uri) {
        try {
            val id = deepLink.lastPathSegment ?: ""
            // Only the Italian segments give "it", and every other id, including ones rejected
            // below, gets "en".
            val language = if (id != SCHEDULE_IT && id != STANDINGS_IT) "en" else "it"
            // For example, "/calendario" gives the schedule type with "it", and any unmatched
            // segment returns without storing anything.
            val deepLinkType = when (id) {
                SCHEDULE, SCHEDULE_IT -> DeepLinkType.SHEDULE
                STANDINGS, STANDINGS_IT -> DeepLinkType.STANDINGS
                else -> return
            }
            deepLinksRepository.setItem(DeepLinkEntity(id, deepLinkType, language))
        } catch (e: Throwable) {
            // Nothing
        }
    }
}
