package com.cylario.data.features.home.models

/**
 * Place of the matchbox in the feed; its games come with the response's matchbox list.
 */
class HomeMatchboxItem : HomeItem()
