/*
 * Maps a squad type to its API: MEN uses OPTA, all others PERFORM.
 */
package com.cylario.core.di

import com.cylario.core.SquadType

class ApiQualifiersMapper {
    fun mapFrom(squadType: SquadType): ApiType = when (squadType) {
        SquadType.MEN -> ApiType.OPTA
        else -> ApiType.PERFORM
    }
}
