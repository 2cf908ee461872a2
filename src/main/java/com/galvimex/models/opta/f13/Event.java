/*
 * Binds one commentary message of the F13 feed as plain strings, with no conversion of any
 * attribute.
 */
package com.galvimex.models.opta.f13;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One line of the live commentary:
 * {@code <message id="1234" comment=".." minute="23" second="12" period="1" time="23'"
 * type="goal" player_ref1="4321" player_ref2="" last_modified="2019-08-24 20:08:30"/>}
 */
@Root(name = "message", strict = false)
public class Event {

    @Attribute(name = "id", required = false)
    private String id;

    @Attribute(name = "comment", required = false)
    private String comment;

    /**
     * Minute and second stay text, so an absent attribute is null rather than 0, and any
     * arithmetic needs a parse first.
     */
    @Attribute(name = "minute", required = false)
    private String minute;

    @Attribute(name = "second", required = false)
    private String second;

    @Attribute(name = "period", required = false)
    private String period;

    @Attribute(name = "time", required = false)
    private String time;

    @Attribute(name = "type", required = false)
    private String type;

    /**
     * The player refs do not go through OptaValues.strip, so "p4321" would stay "p4321". An empty
     * attribute, such as player_ref2 in the example, stays an empty string.
     */
    @Attribute(name = "player_ref1", required = false)
    private String playerRef1;

    @Attribute(name = "player_ref2", required = false)
    private String playerRef2;

    /**
     * Kept as text, because nothing in this class parses it into a time.
     */
    @Attribute(name = "last_modified", required = false)
    private String lastModified;

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getMinute() {
        return minute;
    }

    public String getSecond() {
        return second;
    }

    public String getPeriod() {
        return period;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getPlayerRef1() {
        return playerRef1;
    }

    public String getPlayerRef2() {
        return playerRef2;
    }

    public String getLastModified() {
        return lastModified;
    }
}
