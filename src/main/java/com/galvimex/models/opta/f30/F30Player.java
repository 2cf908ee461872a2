/*
 * Binds a player's season line from an F30 feed: identity attributes and a list of named stats,
 * which Stat reads from its name attribute because Type is absent. getId strips the prefix, while
 * PlayerOpta returns its id as written.
 */
package com.galvimex.models.opta.f30;

import com.galvimex.models.opta.OptaValues;
import com.galvimex.models.opta.Stat;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/**
 * A player's season: {@code <Player player_id="p4321" first_name=".." last_name=".."
 * position="Goalkeeper"><Stat name="Appearances">30</Stat>..</Player>}
 */
@Root(name = "Player", strict = false)
public class F30Player {

    @Attribute(name = "player_id", required = false)
    private String playerId;

    @Attribute(name = "first_name", required = false)
    private String firstName;

    @Attribute(name = "last_name", required = false)
    private String lastName;

    @Attribute(name = "position", required = false)
    private String position;

    @ElementList(inline = true, entry = "Stat", required = false)
    private List<Stat> stats = new ArrayList<>();

    public String getId() {
        return OptaValues.strip(playerId);
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPosition() {
        return position;
    }

    /**
     * The player's stat of the given name; a missing one has a null value.
     */
    public Stat getStatByName(String name) {
        // Never null: an unknown name yields an empty Stat whose getValue, getAsInt and getAsFloat
        // all give null. The comparison uses equals, so case matters.
        return Stat.find(stats, name);
    }
}
