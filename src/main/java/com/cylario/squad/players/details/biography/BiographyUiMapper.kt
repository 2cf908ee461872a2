/*
 * Turns a PlayerEntity into BiographyUI by building a labelled stat row for each biography field
 * that is present, with labels and unit strings taken from the ResourceProvider. Dates get their
 * own formatting: the birth date is shown as day, short month and year plus the age in whole
 * years, and the join date as the year only. Fields that are null or empty are skipped, not shown
 * blank.
 */
package com.cylario.squad.players.details.biography

import com.cylario.core.repositories.squad.players.PlayerEntity
import com.cylario.core.repositories.squad.players.PreferredFoot
import com.cylario.core.utils.ResourceProvider
import com.cylario.squad.R
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.Period
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class BiographyUiMapper(private val resourceProvider: ResourceProvider) {

  /**
   * The month abbreviation follows the device's default locale, since no locale is passed to
   * ofPattern.
   */
  private val dateUiFormat = DateTimeFormatter.ofPattern("dd MMM yyyy")
  private val yearUiFormat = DateTimeFormatter.ofPattern("yyyy")

  fun map(player: PlayerEntity): BiographyUI {
    // Rows keep the order they are added in: birth date, birth place, nationality, height, weight,
    // foot, then join year. A null playerBiography leaves this list empty.
    val stats = mutableListOf<BiographtyStat>()

    player.playerBiography?.let { biography ->

      biography.birthDate?.let {
        stats.add(BiographtyStat(
          resourceProvider.getString(R.string.squad_biography_birth_date),
          formatDateOfBirth(biography.birthDate),
        ))
      }
      if (biography.birthPlace.isNotEmpty()) {
        stats.add(BiographtyStat(
          resourceProvider.getString(R.string.squad_biography_birth_place),
          biography.birthPlace
        ))
      }

      if (biography.nationality.isNotEmpty()) {
        stats.add(BiographtyStat(
          resourceProvider.getString(R.string.squad_biography_nationality),
          biography.nationality
        ))
      }

      if (biography.height.isNotEmpty()) {
        stats.add(BiographtyStat(
          resourceProvider.getString(R.string.squad_biography_height),
          resourceProvider.getString(R.string.squad_biography_meters_android, biography.height),
        ))
      }

      if (biography.weight.isNotEmpty()) {
        stats.add(BiographtyStat(
          resourceProvider.getString(R.string.squad_biography_weight),
          resourceProvider.getString(R.string.squad_biography_weight_android, biography.weight)
        ))
      }

      if (biography.preferredFoot.isNotEmpty()) {
        stats.add(BiographtyStat(
          resourceProvider.getString(R.string.squad_biography_preferred_foot),
          getPreferredFoot(biography.preferredFoot)
        ))
      }

      biography.joinDate?.let {
        stats.add(BiographtyStat(
          resourceProvider.getString(R.string.squad_biography_join_date),
          formatJoinDate(biography.joinDate)
        ))
      }
    }

    return BiographyUI(
      stats,
      player.playerBiography?.biography ?: "",
      "${player.firstName} ${player.lastName}",
      player.shirtNumber.orEmpty()
    )
  }

  /**
   * Matches against the enum names ignoring case and surrounding spaces, so " left" becomes LEFT.
   * Any other value gives an empty string, but the row is still added.
   */
  private fun getPreferredFoot(value: String) : String =
    when {
      value.toUpperCase(Locale.ROOT).trim() == PreferredFoot.RIGHT.name ->
        resourceProvider.getString(R.string.squad_biography_right)
      value.toUpperCase(Locale.ROOT).trim() == PreferredFoot.LEFT.name ->
        resourceProvider.getString(R.string.squad_biography_left)
      else -> ""
    }

  private fun formatDateOfBirth(date: LocalDateTime?): String {
    date ?: return ""
    return dateUiFormat.format(date) + " (" +
      resourceProvider.getString(R.string.squad_biography_age_android, getAge(date).toString()) +
      ")"
  }

  private fun formatJoinDate(date: LocalDateTime?): String {
    date ?: return ""
    return yearUiFormat.format(date)
  }

  /**
   * Counts completed years from the birth day to today and ignores the time of day, so a person
   * one day short of a birthday still gets the lower age.
   */
  private fun getAge(date: LocalDateTime) =
    Period.between(LocalDate.of(date.year, date.month, date.dayOfMonth), LocalDate.now()).years
}
