/*
 * Image-only home item; its HomeUI itemEntity is always null.
 */
package com.cylario.home.home.models

data class HomeQuoteUi(
    val imageUrl: String
) : HomeUI(null)
