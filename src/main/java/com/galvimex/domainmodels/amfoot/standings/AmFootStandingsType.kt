/*
 * Tells whether a standings row belongs to a conference or a division table.
 */
package com.galvimex.domainmodels.amfoot.standings

enum class AmFootStandingsType {
    CONFERENCE,
    DIVISION
}
