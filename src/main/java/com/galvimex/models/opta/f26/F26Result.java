package com.galvimex.models.opta.f26;

import com.galvimex.models.opta.BaseMatchOpta;
import com.galvimex.models.opta.OptaValues;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import java.util.Date;

/**
 * The live state of one match:
 * {@code <Result game_id="1001" period="Second Half" match_status="LIVE"
 * timestamp="2019-08-24 20:47:10"><HomeTeam/><AwayTeam/></Result>}. The period is PreMatch,
 * First Half, Half Time, Second Half, Extra First Half, Extra Half Time, Extra Second Half,
 * Penalty Shootout, Full Time or Abandoned; match_status FIXTURE, LIVE, HALFTIME, FULL or
 * POSTPONED; the timestamp is the start of the current period, in UK local time.
 */
@Root(name = "Result", strict = false)
public class F26Result {

    @Attribute(name = "game_id", required = false)
    private String gameId;

    @Attribute(name = "period", required = false)
    private String period;

    @Attribute(name = "match_status", required = false)
    private String matchStatus;

    @Attribute(name = "timestamp", required = false)
    private String timestamp;

    @Element(name = "HomeTeam", required = false)
    private F26Team homeTeam;

    @Element(name = "AwayTeam", required = false)
    private F26Team awayTeam;

    public String getGameId() {
        return OptaValues.strip(gameId);
    }

    public String getPeriod() {
        return period;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public F26Team getHomeTeam() {
        return homeTeam;
    }

    public F26Team getAwayTeam() {
        return awayTeam;
    }

    /**
     * The start of the current period; the match's kick-off when the result has no readable
     * timestamp.
     */
    public Date parseTimestamp(BaseMatchOpta match) {
        long time = OptaValues.parseDate(timestamp, "yyyy-MM-dd HH:mm:ss", "Europe/London");
        return new Date(time != 0 ? time : match.getDate());
    }
}
