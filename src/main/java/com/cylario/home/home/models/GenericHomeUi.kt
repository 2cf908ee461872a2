package com.cylario.home.home.models

import com.cylario.core.repositories.home.HomeItemEntity

/**
 * A feed item of a layout the feed has no cell for.
 */
class GenericHomeUi(item: HomeItemEntity) : HomeUI(item)
