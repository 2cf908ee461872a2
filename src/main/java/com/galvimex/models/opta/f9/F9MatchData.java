/*
 * Maps a whole F9 match document and answers BaseMatchOpta's questions (id, date, competition,
 * venue, stats, teams) from it. Simple XML fills the fields, reaching into Competition, MatchData
 * and Venue through @Path, so those wrappers need no classes of their own. Once the tree is read,
 * the @Commit method link joins three parts that the feed keeps apart: squad names from Team,
 * events from each TeamData, and each MatchPlayer of the line-ups. The shoot-out totals are
 * counted from each side's PenaltyShot list rather than read from an attribute.
 */
package com.galvimex.models.opta.f9;

import com.galvimex.models.opta.BaseMatchOpta;
import com.galvimex.models.opta.MatchInfo;
import com.galvimex.models.opta.OptaValues;
import com.galvimex.models.opta.Stat;
import com.galvimex.models.opta.Team;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Commit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The match detail document (F9):
 * <pre>
 * &lt;SoccerDocument uID="f1001"&gt;
 *   &lt;Competition uID="c21"&gt;&lt;Name&gt;Serie A&lt;/Name&gt;&lt;Stat Type="matchday"&gt;3&lt;/Stat&gt;&lt;/Competition&gt;
 *   &lt;MatchData&gt;
 *     &lt;MatchInfo MatchType="Regular" Period="FullTime"&gt;&lt;Date&gt;20190824T194500+0100&lt;/Date&gt;
 *       &lt;Attendance&gt;56000&lt;/Attendance&gt;&lt;/MatchInfo&gt;
 *     &lt;MatchOfficial&gt;..&lt;/MatchOfficial&gt;&lt;AssistantOfficials&gt;..&lt;/AssistantOfficials&gt;
 *     &lt;Stat Type="first_half_start"&gt;20190824T194512+0100&lt;/Stat&gt;..
 *     &lt;TeamData Side="Home" ..&gt;..&lt;/TeamData&gt;&lt;TeamData Side="Away" ..&gt;..&lt;/TeamData&gt;
 *   &lt;/MatchData&gt;
 *   &lt;Team uID="t120"&gt;&lt;Name&gt;Milan&lt;/Name&gt;&lt;Player/&gt;..&lt;/Team&gt;..
 *   &lt;Venue uID="v16"&gt;&lt;Name&gt;San Siro&lt;/Name&gt;&lt;/Venue&gt;
 * &lt;/SoccerDocument&gt;
 * </pre>
 */
@Root(name = "SoccerDocument", strict = false)
public class F9MatchData extends BaseMatchOpta {

    @Attribute(name = "uID", required = false)
    private String uID;

    @Path("Competition")
    @Attribute(name = "uID", required = false)
    private String competitionUID;

    @Path("Competition")
    @Element(name = "Name", required = false)
    private String competitionName;

    @Path("Competition")
    @ElementList(inline = true, entry = "Stat", required = false)
    private List<Stat> competitionStats = new ArrayList<>();

    @Path("MatchData")
    @Element(name = "MatchInfo", required = false)
    private MatchInfo matchInfo;

    @Path("MatchData")
    @Element(name = "MatchOfficial", required = false)
    private MatchOfficial matchOfficials;

    @Path("MatchData")
    @Element(name = "AssistantOfficials", required = false)
    private AssistantOfficials assistantOfficials;

    @Path("MatchData")
    @ElementList(inline = true, entry = "Stat", required = false)
    private List<Stat> stats = new ArrayList<>();

    @Path("MatchData")
    @ElementList(inline = true, entry = "TeamData", required = false)
    private List<F9TeamData> teamData = new ArrayList<>();

    /**
     * Team elements sit directly under SoccerDocument; their Player lists form the squad that link
     * uses, and findTeam searches them.
     */
    @ElementList(inline = true, entry = "Team", required = false)
    private List<F9Team> teams = new ArrayList<>();

    @Path("Venue")
    @Attribute(name = "uID", required = false)
    private String venueUID;

    @Path("Venue")
    @Element(name = "Name", required = false)
    private String venueName;

    /**
     * Gives each player of the line-ups the squad's names and the match events that are theirs.
     */
    @Commit
    private void link() {
        // Maps each stripped squad id to its player; a player listed twice keeps the later entry.
        Map<String, F9Player> squad = new HashMap<>();
        for (F9Team team : teams) {
            for (F9Player player : team.players) {
                squad.put(player.getId(), player);
            }
        }
        // Goals of both sides are gathered before any player is linked, because a player's goals,
        // own goals included, can sit in either side's list.
        List<F9Goal> goals = new ArrayList<>();
        for (F9TeamData side : teamData) {
            goals.addAll(side.getGoals());
        }
        // Cards and substitutions come from the player's own side only. A line-up player missing
        // from the squad is linked with null, so its names are null.
        for (F9TeamData side : teamData) {
            for (MatchPlayer player : side.getPlayers()) {
                player.link(squad.get(player.getId()), goals, side);
            }
        }
    }

    @Override
    public String getId() {
        return OptaValues.strip(uID);
    }

    /**
     * The feed writes the kick-off with its offset, "20190824T194500+0100".
     */
    @Override
    public long getDate() {
        // With no MatchInfo the date is 0. The pattern splits "20190824T194500+0100" into the date
        // 20190824, the literal T, the time 194500 and the offset +0100.
        return matchInfo == null ? 0 : OptaValues.parseDate(matchInfo.getDate(), "yyyyMMdd'T'HHmmssZ", "UTC");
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
    protected List<F9TeamData> getTeamData() {
        return teamData;
    }

    @Override
    protected Team findTeam(String teamId) {
        return Team.find(teams, teamId);
    }

    @Override
    public String getCompetitionId() {
        return OptaValues.strip(competitionUID);
    }

    @Override
    public String getCompetitionName() {
        return competitionName;
    }

    @Override
    public int getGameWeek() {
        // Stat.find yields an empty Stat when matchday is absent, so getAsInt is null and the week
        // is 0; a matchday of 3 gives 3.
        Integer matchDay = Stat.find(competitionStats, "matchday").getAsInt();
        return matchDay == null ? 0 : matchDay;
    }

    @Override
    public String getVenueId() {
        return OptaValues.strip(venueUID);
    }

    @Override
    public String getVenueName() {
        return venueName;
    }

    public F9TeamData getHomeTeamData() {
        // Cast to F9TeamData, the only TeamData type this class keeps in its list.
        return (F9TeamData) side("Home");
    }

    public F9TeamData getAwayTeamData() {
        return (F9TeamData) side("Away");
    }

    public String getAttendance() {
        // Null when there is no MatchInfo.
        return matchInfo == null ? null : matchInfo.getAttendance();
    }

    public MatchOfficial getMatchOfficials() {
        return matchOfficials;
    }

    public AssistantOfficials getAssistantOfficials() {
        return assistantOfficials;
    }

    /**
     * The penalties the home side scored in the shoot-out, counted from its kicks.
     */
    public int getHomePenaltyShootout() {
        return scoredShots(getHomeTeamData());
    }

    public int getAwayPenaltyShootout() {
        return scoredShots(getAwayTeamData());
    }

    /**
     * Counts only Scored outcomes, so a shoot-out of Scored, Missed, Scored, Saved, Scored gives
     * 3. A missing side or no ShootOut gives 0.
     */
    private static int scoredShots(F9TeamData side) {
        int scored = 0;
        if (side != null && side.getShoootOut() != null) {
            for (PenaltyShot shot : side.getShoootOut().getPenaltyShots()) {
                if (shot.isScored()) {
                    scored++;
                }
            }
        }
        return scored;
    }
}
