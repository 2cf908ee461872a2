package com.cylario.squad.rankings

import com.cylario.core.repositories.config.CompetitionEntity

/**
 * An entry of the competition selector: every competition at once, or one of them.
 */
sealed class CompetitionUI {
    class AllCompetitionsUI : CompetitionUI()

    data class SingleCompetitionUi(val competitionEntity: CompetitionEntity) : CompetitionUI()
}
