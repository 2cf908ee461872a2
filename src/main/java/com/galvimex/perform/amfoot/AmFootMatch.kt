/*
 * Gson model of an American football match. It passes the shared matchInfo and liveData to
 * AbstractMatch and fills timeline from the feed's period array as AmFootPeriod entries.
 */
package com.galvimex.perform.amfoot

import com.google.gson.annotations.SerializedName
import com.galvimex.perform.AbstractMatch
import com.galvimex.perform.soccer.LiveData
import com.galvimex.perform.soccer.MatchInfo

class AmFootMatch(
    @SerializedName("matchInfo")
    override var matchInfo: MatchInfo? = null,
    @SerializedName("liveData")
    override val liveData: LiveData? = null,
    @SerializedName("period")
    override val timeline: List<AmFootPeriod>? = null
) : AbstractMatch()
