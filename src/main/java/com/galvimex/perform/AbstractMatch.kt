/*
 * Base class for sport match models. It derives the event id, the competition and the match state
 * from the nested matchInfo and liveData, while subclasses supply those plus a timeline of their
 * own type. Each status flag is false when liveData, matchDetails or the status is null, so such a
 * match counts as neither future, live nor played.
 */
package com.galvimex.perform

import com.galvimex.perform.soccer.LiveData
import com.galvimex.perform.soccer.MatchInfo
import com.galvimex.perform.soccer.MatchStatus

import java.util.Date

abstract class AbstractMatch : AbstractSportEvent {

    abstract val matchInfo: MatchInfo?

    abstract val liveData: LiveData?

    abstract val timeline: Any?

    override var dateTime: Date? = null

    override var midnightDate: Date? = null

    override fun getEventId(): String? = matchInfo?.id

    override val competition: AbstractCompetition? get() = matchInfo?.competition

    val isFutureMatch: Boolean
        get() = liveData?.matchDetails?.matchStatus == MatchStatus.FIXTURE

    val isLiveMatch: Boolean
        get() = liveData?.matchDetails?.matchStatus == MatchStatus.LIVE

    val isPlayedMatch: Boolean
        get() = liveData?.matchDetails?.matchStatus == MatchStatus.PLAYED
}
