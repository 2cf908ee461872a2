package com.galvimex.models.opta.f15;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Commit;

import java.util.ArrayList;
import java.util.List;

/**
 * The player rankings of a competition season (F15):
 * {@code <SoccerFeed><SoccerDocument><Team uID="t120"><Name/><Player/>..</Team>..</SoccerDocument></SoccerFeed>}
 */
@Root(name = "SoccerFeed", strict = false)
public class F15SoccerFeed {

    @Path("SoccerDocument")
    @ElementList(inline = true, entry = "Team", required = false)
    private List<F15Team> teams = new ArrayList<>();

    private final List<PlayerOpta> players = new ArrayList<>();

    @Commit
    private void link() {
        for (F15Team team : teams) {
            for (PlayerOpta player : team.players) {
                player.setTeam(team);
                players.add(player);
            }
        }
    }

    /**
     * The players of every team, each knowing its team.
     */
    public List<PlayerOpta> getPlayers() {
        return players;
    }
}
