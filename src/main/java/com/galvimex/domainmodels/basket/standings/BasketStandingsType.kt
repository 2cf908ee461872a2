/*
 * Tells whether a basketball standings row is from a conference or division table.
 */
package com.galvimex.domainmodels.basket.standings

enum class BasketStandingsType {
    CONFERENCE,
    DIVISION
}
