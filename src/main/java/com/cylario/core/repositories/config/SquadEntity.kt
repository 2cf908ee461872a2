/*
 * Groups three SquadInfoEntity values, one each for men, women and youth.
 */
package com.cylario.core.repositories.config

data class SquadEntity(
        val men: SquadInfoEntity,
        val women: SquadInfoEntity,
        val youth: SquadInfoEntity
)
