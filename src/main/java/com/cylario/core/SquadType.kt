/*
 * Squad categories for men's, women's and youth teams.
 */
package com.cylario.core

enum class SquadType {
  MEN, WOMEN, YOUTH
}
