package com.galvimex.models.opta.f15;

import com.galvimex.models.opta.Stat;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/**
 * A ranked player: {@code <Player uID="p4321"><Name>..</Name><Stat Type="first name">..</Stat>
 * <Stat Type="total goals">7</Stat>..</Player>}
 */
@Root(name = "Player", strict = false)
public class PlayerOpta {

    @Attribute(name = "uID", required = false)
    private String id;

    @Element(name = "Name", required = false)
    private String name;

    @ElementList(inline = true, entry = "Stat", required = false)
    private List<Stat> stats = new ArrayList<>();

    private F15Team team;

    void setTeam(F15Team team) {
        this.team = team;
    }

    /**
     * The id as the feed writes it, "p4321".
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public F15Team getTeam() {
        return team;
    }

    public String getStat(String type) {
        return Stat.find(stats, type).getValue();
    }

    /**
     * 0 when the stat is missing or not a whole number.
     */
    public int getStatInt(String type) {
        Integer value = Stat.find(stats, type).getAsInt();
        return value == null ? 0 : value;
    }
}
