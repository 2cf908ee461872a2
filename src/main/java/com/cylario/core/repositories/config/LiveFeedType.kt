/*
 * Two-value kind of live text feed, held per CompetitionEntity.
 */
package com.cylario.core.repositories.config

enum class LiveFeedType {
    F13, F13M
}
