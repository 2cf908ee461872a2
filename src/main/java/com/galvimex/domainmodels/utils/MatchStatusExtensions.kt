package com.galvimex.domainmodels.utils

import com.galvimex.domainmodels.soccer.MatchStatusEntity

/**
 * Only a match that is being played or has been played carries a score.
 */
fun MatchStatusEntity.hasScore(): Boolean =
        this == MatchStatusEntity.LIVE || this == MatchStatusEntity.FINISHED
