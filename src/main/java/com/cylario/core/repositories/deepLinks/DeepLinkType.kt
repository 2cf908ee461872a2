/*
 * Fixed set of destination kinds that a DeepLinkEntity can carry.
 */
package com.cylario.core.repositories.deepLinks

enum class DeepLinkType {
    NEWS, VIDEO, GALLERY, MATCH, LOGIN, PODCAST, SHEDULE, STANDINGS
}
