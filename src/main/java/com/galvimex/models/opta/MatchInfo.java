/*
 * Binds the match-level attributes and child elements of a MatchInfo element through Simple XML,
 * and every field is optional, so an absent one keeps its Java default. The getters return the raw
 * text, except the winner and venue ids, which go through OptaValues.strip. That gives callers the
 * bare numbers that Team.find and the other stripped ids compare against.
 */
package com.galvimex.models.opta;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * {@code <MatchInfo MatchDay="3" MatchType="Regular" Period="FullTime" RoundType="Final"
 * MatchWinner="t120" Venue_id="v16"><Date>..</Date><Attendance>..</Attendance></MatchInfo>}
 */
@Root(name = "MatchInfo", strict = false)
public class MatchInfo {

    /**
     * Bound as an int, so an absent MatchDay reads as 0.
     */
    @Attribute(name = "MatchDay", required = false)
    private int matchDay;

    @Attribute(name = "MatchType", required = false)
    private String matchType;

    /**
     * PreMatch, FirstHalf, HalfTime, SecondHalf, FullTime90, ExtraFirstHalf, ExtraHalfTime,
     * ExtraSecondHalf, FullTimePens, ShootOut, FullTime, Postponed or Abandoned.
     */
    @Attribute(name = "Period", required = false)
    private String period;

    @Attribute(name = "RoundType", required = false)
    private String roundType;

    @Attribute(name = "MatchWinner", required = false)
    private String matchWinner;

    @Attribute(name = "Venue_id", required = false)
    private String venueId;

    @Element(name = "Date", required = false)
    private String date;

    @Element(name = "Attendance", required = false)
    private String attendance;

    public int getMatchDay() {
        return matchDay;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getPeriod() {
        return period;
    }

    public String getRoundType() {
        return roundType;
    }

    public String getMatchWinner() {
        // "t120" gives "120", and an absent MatchWinner gives null.
        return OptaValues.strip(matchWinner);
    }

    public String getVenueId() {
        return OptaValues.strip(venueId);
    }

    /**
     * The kick-off as the feed writes it.
     */
    public String getDate() {
        return date;
    }

    public String getAttendance() {
        return attendance;
    }
}
