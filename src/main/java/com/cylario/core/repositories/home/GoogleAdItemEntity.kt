/*
 * Home feed item that carries only an ad tag string.
 */
package com.cylario.core.repositories.home

data class GoogleAdItemEntity(
        val tag: String
): HomeItemEntity
