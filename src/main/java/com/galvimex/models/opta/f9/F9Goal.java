package com.galvimex.models.opta.f9;

import com.galvimex.models.opta.OptaValues;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * {@code <Goal EventID="21" Period="FirstHalf" PlayerRef="p4321" Time="23"
 * TimeStamp="20190824T200812+0100" Type="Goal" uID="g1001-21"/>}; Type is Goal, Penalty or Own.
 */
@Root(name = "Goal", strict = false)
public class F9Goal {

    @Attribute(name = "uID", required = false)
    private String uID;

    @Attribute(name = "EventID", required = false)
    private String eventId;

    @Attribute(name = "Period", required = false)
    private String period;

    @Attribute(name = "PlayerRef", required = false)
    private String playerRef;

    @Attribute(name = "Time", required = false)
    private int time;

    @Attribute(name = "TimeStamp", required = false)
    private String timeStamp;

    @Attribute(name = "Type", required = false)
    private String type;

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

    public int getTime() {
        return time;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * An own goal is listed with the team it counts for, under the player who scored it.
     */
    public boolean isOwn() {
        return "Own".equals(type);
    }
}
