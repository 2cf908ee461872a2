package com.galvimex.models.opta.f3;

import com.galvimex.models.opta.Team;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Commit;

import java.util.ArrayList;
import java.util.List;

/**
 * The standings of a competition season (F3):
 * <pre>
 * &lt;SoccerFeed&gt;&lt;SoccerDocument&gt;
 *   &lt;Competition uID="c21"&gt;&lt;TeamStandings&gt;
 *     &lt;TeamRecord/&gt;..                                   (a single table)
 *     &lt;Round&gt;&lt;Name id="1"&gt;Group A&lt;/Name&gt;&lt;TeamRecord/&gt;..&lt;/Round&gt;..   (a table per group)
 *   &lt;/TeamStandings&gt;&lt;/Competition&gt;
 *   &lt;Team uID="t120"&gt;&lt;Name&gt;Milan&lt;/Name&gt;&lt;/Team&gt;..
 * &lt;/SoccerDocument&gt;&lt;/SoccerFeed&gt;
 * </pre>
 */
@Root(name = "SoccerFeed", strict = false)
public class F3SoccerFeed {

    @Path("SoccerDocument/Competition/TeamStandings")
    @ElementList(inline = true, entry = "TeamRecord", required = false)
    private List<F3Standing> records = new ArrayList<>();

    @Path("SoccerDocument/Competition/TeamStandings")
    @ElementList(inline = true, entry = "Round", required = false)
    private List<F3Round> rounds = new ArrayList<>();

    @Path("SoccerDocument")
    @ElementList(inline = true, entry = "Team", required = false)
    private List<Team> teams = new ArrayList<>();

    private final List<F3Standing> standings = new ArrayList<>();

    @Commit
    private void link() {
        for (F3Standing standing : records) {
            standing.link(Team.find(teams, standing.getTeamId()), null);
            standings.add(standing);
        }
        for (F3Round round : rounds) {
            for (F3Standing standing : round.records) {
                standing.link(Team.find(teams, standing.getTeamId()), round.id);
                standings.add(standing);
            }
        }
    }

    /**
     * Every row, the single table's first, then the groups' in feed order.
     */
    public List<F3Standing> getStandings() {
        return standings;
    }
}
