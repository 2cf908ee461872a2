/*
 * Maps one substitution event onto the sport-wide Substitution type. Player ids pass through
 * OptaValues.strip, while uID, EventID, Period and TimeStamp come back as read. MatchPlayer.link
 * adds the same event to both the player coming on and the player going off.
 */
package com.galvimex.models.opta.f9;

import com.galvimex.models.opta.OptaValues;
import com.galvimex.models.sport.Substitution;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * {@code <Substitution EventID="55" Period="SecondHalf" SubOff="p4321" SubOn="p4322" Time="67"
 * TimeStamp=".." uID="s1001-55"/>}
 */
@Root(name = "Substitution", strict = false)
public class F9Substitution extends Substitution {

    @Attribute(name = "uID", required = false)
    private String uID;

    @Attribute(name = "EventID", required = false)
    private String eventId;

    @Attribute(name = "Period", required = false)
    private String period;

    /**
     * SubOn and SubOff hold player references; getPlayerOnId and getPlayerOffId strip them before
     * returning.
     */
    @Attribute(name = "SubOn", required = false)
    private String subOn;

    @Attribute(name = "SubOff", required = false)
    private String subOff;

    /**
     * A missing Time attribute leaves this at 0.
     */
    @Attribute(name = "Time", required = false)
    private int time;

    @Attribute(name = "TimeStamp", required = false)
    private String timeStamp;

    /**
     * Not part of Substitution; it gives the event's raw uID.
     */
    public String getuID() {
        return uID;
    }

    @Override
    public String getEventId() {
        return eventId;
    }

    @Override
    public int getTime() {
        return time;
    }

    @Override
    public String getPlayerOnId() {
        return OptaValues.strip(subOn);
    }

    @Override
    public String getPlayerOffId() {
        return OptaValues.strip(subOff);
    }

    @Override
    public String getPeriod() {
        return period;
    }

    @Override
    public String getTimeStamp() {
        return timeStamp;
    }
}
