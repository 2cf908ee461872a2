/*
 * Binds an F1 feed's SoccerDocument attributes, its match list and its team list. Once Simple XML
 * has filled every field, it hands each match the competition id, the competition name and the
 * team list. getMatchData returns the list the parser filled, so callers see those linked matches.
 */
package com.galvimex.models.opta.f1;

import com.galvimex.models.opta.MatchData;
import com.galvimex.models.opta.Team;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Commit;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixtures and results of a competition season (F1):
 * {@code <SoccerFeed><SoccerDocument competition_id="21" competition_name=".." season_id="2019">
 * <MatchData/>... <Team/>...</SoccerDocument></SoccerFeed>}
 */
@Root(name = "SoccerFeed", strict = false)
public class F1SoccerFeed {

    @Path("SoccerDocument")
    @Attribute(name = "competition_id", required = false)
    private String competitionId;

    @Path("SoccerDocument")
    @Attribute(name = "competition_name", required = false)
    private String competitionName;

    @Path("SoccerDocument")
    @ElementList(inline = true, entry = "MatchData", required = false)
    private List<MatchData> matchData = new ArrayList<>();

    @Path("SoccerDocument")
    @ElementList(inline = true, entry = "Team", required = false)
    private List<Team> teams = new ArrayList<>();

    /**
     * Runs after deserialization, when both lists are complete. Every match receives the same
     * teams list object and the competition_id text exactly as written.
     */
    @Commit
    private void link() {
        for (MatchData match : matchData) {
            match.setDocument(competitionId, competitionName, teams);
        }
    }

    public List<MatchData> getMatchData() {
        return matchData;
    }
}
