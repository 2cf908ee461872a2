/*
 * Maps one kick of a penalty shoot-out; F9MatchData counts a side's scored penalties from these
 * through isScored.
 */
package com.galvimex.models.opta.f9;

import com.galvimex.models.opta.OptaValues;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * {@code <PenaltyShot Outcome="Scored" PlayerRef="p4321" TimeStamp=".."/>}; Outcome is Scored,
 * Missed or Saved.
 */
@Root(name = "PenaltyShot", strict = false)
public class PenaltyShot {

    @Attribute(name = "Outcome", required = false)
    private String outcome;

    @Attribute(name = "PlayerRef", required = false)
    private String playerRef;

    @Attribute(name = "TimeStamp", required = false)
    private String timeStamp;

    /**
     * Stripped like the other player ids in these models.
     */
    public String getPlayerId() {
        return OptaValues.strip(playerRef);
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * Matches Scored exactly, so Missed, Saved or a missing Outcome all count as not scored.
     */
    public boolean isScored() {
        return "Scored".equals(outcome);
    }
}
