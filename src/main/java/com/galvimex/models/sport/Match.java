package com.galvimex.models.sport;

/**
 * A match of any sport. The feed models extend it; it names the states a match goes through.
 */
public abstract class Match {

    public enum Status {
        PREMATCH, LIVE, POSTMATCH, POSTPONED, ABANDONED
    }

    /**
     * The part of a soccer match being played, or the break between two parts.
     */
    public enum LivePeriod {
        PRE_MATCH, FIRST_HALF, HALF_TIME, SECOND_HALF, FULL_TIME90, EXTRA_FIRST_HALF, EXTRA_HALF_TIME,
        EXTRA_SECOND_HALF, FULL_TIME_PENS, SHOOT_OUT, FULL_TIME
    }
}
