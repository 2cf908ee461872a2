/*
 * Sealed root of home list items, each exposing an optional backing entity.
 */
package com.cylario.home.home.models

import com.cylario.core.repositories.home.HomeItemEntity

sealed class HomeUI(val itemEntity: HomeItemEntity?)
