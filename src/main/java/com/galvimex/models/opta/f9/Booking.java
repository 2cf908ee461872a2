/*
 * Maps one card shown during a match. MatchPlayer.link matches bookings to line-up players through
 * getPlayerId, and the three is-methods turn CardType into flags.
 */
package com.galvimex.models.opta.f9;

import com.galvimex.models.opta.OptaValues;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * {@code <Booking CardType="Yellow" EventID="40" Period="SecondHalf" PlayerRef="p4321" Time="58"
 * TimeStamp=".." uID="b1001-40"/>}; CardType is Yellow, SecondYellow or StraightRed. A booking of
 * a manager has no PlayerRef.
 */
@Root(name = "Booking", strict = false)
public class Booking {

    @Attribute(name = "uID", required = false)
    private String uID;

    @Attribute(name = "EventID", required = false)
    private String eventId;

    @Attribute(name = "CardType", required = false)
    private String cardType;

    @Attribute(name = "Period", required = false)
    private String period;

    @Attribute(name = "PlayerRef", required = false)
    private String playerRef;

    /**
     * A missing Time attribute leaves this at 0.
     */
    @Attribute(name = "Time", required = false)
    private int timeInt;

    @Attribute(name = "TimeStamp", required = false)
    private String timeStamp;

    /**
     * Returned exactly as read, unlike the player id, which is stripped.
     */
    public String getuID() {
        return uID;
    }

    public String getEventId() {
        return eventId;
    }

    public String getPeriod() {
        return period;
    }

    public String getPlayerId() {
        return OptaValues.strip(playerRef);
    }

    public int getTimeInt() {
        return timeInt;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * Each flag compares CardType exactly, so an absent or unknown type makes all three false; a
     * Yellow booking makes only isYellow true.
     */
    public boolean isYellow() {
        return "Yellow".equals(cardType);
    }

    public boolean isSecondYellow() {
        return "SecondYellow".equals(cardType);
    }

    public boolean isStraightRed() {
        return "StraightRed".equals(cardType);
    }
}
