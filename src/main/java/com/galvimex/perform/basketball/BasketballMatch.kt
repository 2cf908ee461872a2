/*
 * Gson-mapped basketball match that reuses the soccer match info and live data types and fills its
 * timeline from the JSON "messages" object.
 */
package com.galvimex.perform.basketball

import com.google.gson.annotations.SerializedName
import com.galvimex.perform.AbstractMatch
import com.galvimex.perform.soccer.LiveData
import com.galvimex.perform.soccer.MatchInfo

class BasketballMatch(
		@SerializedName("matchInfo") override var matchInfo: MatchInfo? = null,
		@SerializedName("liveData") override val liveData: LiveData? = null,
		@SerializedName("messages") override var timeline: BasketballMessages? = null
) : AbstractMatch()
