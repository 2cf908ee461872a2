/*
 * Binds an F2 preview document: the competition's id, name and stats, the previewed match, the
 * team list, two lists of earlier meetings and two form strings. After Simple XML fills the
 * fields, link passes the competition id, the competition name and the team list into the
 * MatchData objects. The delegating getters then answer from the previewed MatchData, and each
 * returns null, or 0 for the date, when the document has none. Unlike the team and stat lists, the
 * two meeting lists have no initializer, so they stay null when their wrapper element is absent.
 */
package com.galvimex.models.opta.f2;

import com.galvimex.models.opta.MatchData;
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
import java.util.List;

/**
 * The preview document of a match (F2):
 * <pre>
 * &lt;SoccerDocument uID="f1001"&gt;
 *   &lt;Competition uID="c21"&gt;&lt;Name&gt;Serie A&lt;/Name&gt;&lt;Stat Type="season_id"&gt;2019&lt;/Stat&gt;&lt;/Competition&gt;
 *   &lt;MatchData&gt;..the match, as in F1..&lt;/MatchData&gt;
 *   &lt;Team uID="t120"&gt;&lt;Name&gt;Milan&lt;/Name&gt;&lt;/Team&gt;..
 *   &lt;PreviousMeetings&gt;&lt;MatchData uID=".."&gt;..&lt;/MatchData&gt;..&lt;/PreviousMeetings&gt;
 *   &lt;PreviousMeetingsOtherComps&gt;..&lt;/PreviousMeetingsOtherComps&gt;
 *   &lt;HomePrevMatches FormText="WWDLW"/&gt;&lt;AwayPrevMatches FormText="LDWWW"/&gt;
 * &lt;/SoccerDocument&gt;
 * </pre>
 */
@Root(name = "SoccerDocument", strict = false)
public class MatchPreview {

    /**
     * The document's own id, for example "f1001", which getId returns as "1001".
     */
    @Attribute(name = "uID", required = false)
    private String uID;

    @Path("Competition")
    @Attribute(name = "uID", required = false)
    private String competitionUID;

    @Path("Competition")
    @Element(name = "Name", required = false)
    private String competitionName;

    /**
     * Of these stats, this class reads only season_id, through Stat.find.
     */
    @Path("Competition")
    @ElementList(inline = true, entry = "Stat", required = false)
    private List<Stat> competitionStats = new ArrayList<>();

    @Element(name = "MatchData", required = false)
    private MatchData matchData;

    @ElementList(inline = true, entry = "Team", required = false)
    private List<Team> teams = new ArrayList<>();

    /**
     * Not inline: the MatchData entries sit inside a PreviousMeetings wrapper element, and an
     * absent wrapper leaves the field null.
     */
    @ElementList(name = "PreviousMeetings", entry = "MatchData", required = false)
    private List<MatchData> previousMeetings;

    @ElementList(name = "PreviousMeetingsOtherComps", entry = "MatchData", required = false)
    private List<MatchData> previousMeetingsOtherComps;

    @Element(name = "HomePrevMatches", required = false)
    private PrevMatches homePrevMatches;

    @Element(name = "AwayPrevMatches", required = false)
    private PrevMatches awayPrevMatches;

    /**
     * The previewed match and the meetings in this competition belong to the document's
     * competition; the meetings in other competitions only get the team names.
     */
    @Commit
    private void link() {
        if (matchData != null) {
            // getCompetitionId strips the prefix, so uID "c21" reaches the match as "21".
            matchData.setDocument(getCompetitionId(), competitionName, teams);
        }
        if (previousMeetings != null) {
            for (MatchData meeting : previousMeetings) {
                meeting.setDocument(getCompetitionId(), competitionName, teams);
            }
        }
        if (previousMeetingsOtherComps != null) {
            for (MatchData meeting : previousMeetingsOtherComps) {
                meeting.setDocument(null, null, teams);
            }
        }
    }

    public String getId() {
        return OptaValues.strip(uID);
    }

    public MatchData getMatchData() {
        return matchData;
    }

    /**
     * 0 when the document has no MatchData.
     */
    public long getDate() {
        return matchData == null ? 0 : matchData.getDate();
    }

    public String getHomeTeamId() {
        return matchData == null ? null : matchData.getHomeTeamId();
    }

    public String getAwayTeamId() {
        return matchData == null ? null : matchData.getAwayTeamId();
    }

    public String getHomeTeamName() {
        return matchData == null ? null : matchData.getHomeTeamName();
    }

    public String getAwayTeamName() {
        return matchData == null ? null : matchData.getAwayTeamName();
    }

    public String getSeasonId() {
        // Stat.find returns an empty Stat when season_id is absent, so this gives null instead of
        // throwing.
        return Stat.find(competitionStats, "season_id").getValue();
    }

    public String getCompetitionId() {
        return OptaValues.strip(competitionUID);
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public String getRoundName() {
        return matchData == null ? null : matchData.getRoundName();
    }

    public String getMatchDayId() {
        // Null only when there is no MatchData; otherwise String.valueOf always yields a string.
        return matchData == null ? null : String.valueOf(matchData.getGameWeek());
    }

    public String getVenueName() {
        return matchData == null ? null : matchData.getVenueName();
    }

    public List<MatchData> getPreviousMeetings() {
        return previousMeetings;
    }

    public List<MatchData> getPreviousMeetingsOtherComps() {
        return previousMeetingsOtherComps;
    }

    public PrevMatches getHomePrevMatches() {
        return homePrevMatches;
    }

    public PrevMatches getAwayPrevMatches() {
        return awayPrevMatches;
    }
}
