/*
 * Binds one TeamRecord row of an F3 standings table and reads its numbers from the nested Standing
 * element. After parsing, F3SoccerFeed calls link once per row to attach the matching Team and the
 * round id. Until then, or when no Team has the row's id, getTeam and getTeamName return null.
 * getRoundId stays null for rows of the single table.
 */
package com.galvimex.models.opta.f3;

import com.galvimex.models.opta.OptaValues;
import com.galvimex.models.opta.Team;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * A team's row of the table:
 * {@code <TeamRecord TeamRef="t120"><Standing><Position>1</Position><Played>..</Played><Points/>
 * <Won/><Drawn/><Lost/><For/><Against/><StartDayPosition/></Standing></TeamRecord>}
 */
@Root(name = "TeamRecord", strict = false)
public class F3Standing {

    @Attribute(name = "TeamRef", required = false)
    private String teamRef;

    /**
     * Every count is an int, so a missing element reads as 0 and cannot be told apart from a real
     * zero.
     */
    @Path("Standing")
    @Element(name = "Position", required = false)
    private int position;

    @Path("Standing")
    @Element(name = "Played", required = false)
    private int played;

    @Path("Standing")
    @Element(name = "Points", required = false)
    private int points;

    @Path("Standing")
    @Element(name = "Won", required = false)
    private int won;

    @Path("Standing")
    @Element(name = "Drawn", required = false)
    private int drawn;

    @Path("Standing")
    @Element(name = "Lost", required = false)
    private int lost;

    @Path("Standing")
    @Element(name = "For", required = false)
    private int goalsFor;

    @Path("Standing")
    @Element(name = "Against", required = false)
    private int goalsAgainst;

    /**
     * The position before the current match day; -1 when the feed gives none.
     */
    @Path("Standing")
    @Element(name = "StartDayPosition", required = false)
    private int startDayPosition = -1;

    private Team team;

    private String roundId;

    /**
     * F3SoccerFeed passes the result of Team.find, which can be null, together with the round's
     * id, or null for a row of the single table.
     */
    void link(Team team, String roundId) {
        this.team = team;
        this.roundId = roundId;
    }

    public String getTeamId() {
        // "t120" gives "120", the form that Team.find compares against.
        return OptaValues.strip(teamRef);
    }

    public Team getTeam() {
        return team;
    }

    public String getTeamName() {
        // Null when link received no team, for example when no Team element carries the row's
        // TeamRef.
        return team == null ? null : team.getName();
    }

    /**
     * The id of the round (group) the row belongs to; null in a single table.
     */
    public String getRoundId() {
        return roundId;
    }

    public int getPosition() {
        return position;
    }

    public int getPlayed() {
        return played;
    }

    public int getPoints() {
        return points;
    }

    public int getWon() {
        return won;
    }

    public int getDrawn() {
        return drawn;
    }

    public int getLost() {
        return lost;
    }

    public int getFor() {
        return goalsFor;
    }

    public int getAgainst() {
        return goalsAgainst;
    }

    public int getStartDayPosition() {
        return startDayPosition;
    }
}
