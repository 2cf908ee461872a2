package com.galvimex.models.sport;

/**
 * A player replaced by another during a match.
 */
public abstract class Substitution {

    public abstract String getEventId();

    /**
     * The minute of the match.
     */
    public abstract int getTime();

    public abstract String getPlayerOnId();

    public abstract String getPlayerOffId();

    public abstract String getPeriod();

    public abstract String getTimeStamp();
}
