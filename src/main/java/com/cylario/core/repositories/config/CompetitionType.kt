/*
 * Three-way classification held in each CompetitionEntity's type field.
 */
package com.cylario.core.repositories.config

enum class CompetitionType {
    TOURNAMENT, CUP, LEAGUE
}
