/*
 * Abstraction that supplies the list of MatchCenterTab pages through a single getPages call.
 */
package com.cylario.core.repositories.squad.matchcenter

interface MatchCenterRepository {

    fun getPages(): List<MatchCenterTab>
}
