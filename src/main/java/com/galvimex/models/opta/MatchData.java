package com.galvimex.models.opta;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/**
 * A fixture or result of the fixtures feed (F1), also used for the preview's matches (F2):
 * <pre>
 * &lt;MatchData uID="g1001"&gt;
 *   &lt;MatchInfo MatchDay="1" MatchType="Regular" Period="FullTime" MatchWinner="t120" Venue_id="v16"&gt;
 *     &lt;Date&gt;2019-08-24 19:45:00&lt;/Date&gt;
 *   &lt;/MatchInfo&gt;
 *   &lt;Stat Type="Venue"&gt;San Siro&lt;/Stat&gt;&lt;Stat Type="City"&gt;Milano&lt;/Stat&gt;
 *   &lt;TeamData Side="Home" TeamRef="t120" Score="2"/&gt;&lt;TeamData Side="Away" TeamRef="t128" Score="1"/&gt;
 * &lt;/MatchData&gt;
 * </pre>
 * The competition and the team names are given by the document the match stands in.
 */
@Root(name = "MatchData", strict = false)
public class MatchData extends BaseMatchOpta {

    @Attribute(name = "uID", required = false)
    private String uID;

    @Element(name = "MatchInfo", required = false)
    private MatchInfo matchInfo;

    @ElementList(inline = true, entry = "Stat", required = false)
    private List<Stat> stats = new ArrayList<>();

    @ElementList(inline = true, entry = "TeamData", required = false)
    private List<TeamData> teamData = new ArrayList<>();

    private String competitionId;

    private String competitionName;

    private List<Team> teams;

    /**
     * Called by the feed once parsed, with the competition and the teams its document names.
     */
    public void setDocument(String competitionId, String competitionName, List<Team> teams) {
        this.competitionId = competitionId;
        this.competitionName = competitionName;
        this.teams = teams;
    }

    @Override
    public String getId() {
        return OptaValues.strip(uID);
    }

    /**
     * The feed writes the kick-off as UK local time, "2019-08-24 19:45:00".
     */
    @Override
    public long getDate() {
        return matchInfo == null ? 0 : OptaValues.parseDate(matchInfo.getDate(), "yyyy-MM-dd HH:mm:ss", "Europe/London");
    }

    @Override
    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    @Override
    public List<Stat> getStats() {
        return stats;
    }

    @Override
    protected List<TeamData> getTeamData() {
        return teamData;
    }

    @Override
    protected Team findTeam(String teamId) {
        return Team.find(teams, teamId);
    }

    @Override
    public String getCompetitionId() {
        return competitionId;
    }

    @Override
    public String getCompetitionName() {
        return competitionName;
    }

    @Override
    public int getGameWeek() {
        return matchInfo == null ? 0 : matchInfo.getMatchDay();
    }

    @Override
    public String getVenueId() {
        return matchInfo == null ? null : matchInfo.getVenueId();
    }

    @Override
    public String getVenueName() {
        return getStatByName("Venue").getValue();
    }

    public String getMatchWinner() {
        return matchInfo == null ? null : matchInfo.getMatchWinner();
    }
}
