/*
 * Shared view of a competition for sport feeds: an id and a name, either may be null.
 */
package com.galvimex.perform

interface AbstractCompetition {
    val id: String?
    val name: String?
}
