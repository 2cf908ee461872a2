package com.cylario.core.repositories.home

/**
 * Marks the entities a home feed entry can carry.
 */
interface HomeItemEntity
