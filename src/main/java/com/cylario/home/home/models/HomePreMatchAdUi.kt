/*
 * Optional title and logo for an advertisement shown before a match.
 */
package com.cylario.home.home.models

data class HomePreMatchAdUi(
        val title: String?,
        val logo: String?
)
