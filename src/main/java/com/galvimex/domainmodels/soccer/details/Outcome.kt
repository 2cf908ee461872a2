/*
 * Result of a penalty shot: missed, saved or scored.
 */
package com.galvimex.domainmodels.soccer.details

enum class Outcome {
    MISSED,
    SAVED,
    SCORED
}
