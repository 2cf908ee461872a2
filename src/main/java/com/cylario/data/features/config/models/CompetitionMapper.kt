/*
 * Turns a nullable KenticoCompetition into a CompetitionEntity without ever failing on missing
 * data: absent values become empty strings, false or a default enum. Array fields contribute only
 * their first element's codename.
 */
package com.cylario.data.features.config.models

import com.cylario.core.repositories.config.CompetitionEntity
import com.cylario.core.repositories.config.CompetitionType
import com.cylario.core.repositories.config.LiveFeedType
import java.util.Locale

class CompetitionMapper {

  /**
   * Arguments are positional and must follow the CompetitionEntity constructor order; flags are
   * true only for a codename equal to "true", ignoring case.
   */
  fun mapCompetition(kenticoCompetition: KenticoCompetition?): CompetitionEntity {
    return CompetitionEntity(
      kenticoCompetition?.competitionOptaId?.value ?: "",
      kenticoCompetition?.seasonOptaId?.value ?: "",
      kenticoCompetition
        ?.isActive
        ?.value
        ?.getOrNull(0)
        ?.codename
        ?.toBoolean() ?: false,
      kenticoCompetition
        ?.qualifiersMode
        ?.value
        ?.getOrNull(0)
        ?.codename
        ?.toBoolean() ?: false,
      kenticoCompetition?.competitionName?.value ?: "",
      getCompetitionType(kenticoCompetition
        ?.competitionType
        ?.value
        ?.getOrNull(0)
        ?.codename ?: ""
      ),
      getLiveFeedType(kenticoCompetition
        ?.liveTextFeed
        ?.value
        ?.getOrNull(0)
        ?.codename ?: ""
      ),
      kenticoCompetition
        ?.tags
        ?.value
        ?.getOrNull(0)
        ?.codename ?: "",
    )
  }

  /**
   * Example: "Cup" lowercases to "cup", giving CUP; empty or unknown codenames give LEAGUE.
   */
  private fun getCompetitionType(type: String?): CompetitionType = when(type?.toLowerCase(Locale.getDefault())) {
    "league" -> CompetitionType.LEAGUE
    "cup" -> CompetitionType.CUP
    "tournament" -> CompetitionType.TOURNAMENT
    else -> CompetitionType.LEAGUE
  }

  /**
   * "F13M" gives F13M; anything else, empty included, gives F13.
   */
  private fun getLiveFeedType(type: String?): LiveFeedType = when(type?.toLowerCase(Locale.getDefault())) {
    "f13" -> LiveFeedType.F13
    "f13m" -> LiveFeedType.F13M
    else -> LiveFeedType.F13
  }
}
