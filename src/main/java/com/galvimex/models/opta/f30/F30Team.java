package com.galvimex.models.opta.f30;

import com.galvimex.models.opta.OptaValues;
import com.galvimex.models.opta.Stat;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/**
 * {@code <Team id="t120" name="Milan"><Stat/>..<Player/>..</Team>}
 */
@Root(name = "Team", strict = false)
public class F30Team {

    @Attribute(name = "id", required = false)
    private String id;

    @Attribute(name = "name", required = false)
    private String name;

    @ElementList(inline = true, entry = "Stat", required = false)
    private List<Stat> stats = new ArrayList<>();

    @ElementList(inline = true, entry = "Player", required = false)
    private List<F30Player> players;

    public String getTeamId() {
        return OptaValues.strip(id);
    }

    public String getName() {
        return name;
    }

    /**
     * Null when the feed lists no player.
     */
    public List<F30Player> getPlayers() {
        return players;
    }

    /**
     * The team's own season stats, e.g. "Games Played"; an absent stat gives an empty Stat.
     */
    public Stat getStatByName(String name) {
        return Stat.find(stats, name);
    }
}
