package com.galvimex.models.opta.f9;

import com.galvimex.models.opta.Stat;
import com.galvimex.models.opta.TeamData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/**
 * One side of the match detail:
 * <pre>
 * &lt;TeamData Side="Home" TeamRef="t120" Score="2" ShootOutScore="4"&gt;
 *   &lt;Goal/&gt;.. &lt;Booking/&gt;.. &lt;Substitution/&gt;..
 *   &lt;PlayerLineUp&gt;&lt;MatchPlayer/&gt;..&lt;/PlayerLineUp&gt;
 *   &lt;Stat Type="formation_used"&gt;4231&lt;/Stat&gt;..
 *   &lt;ShootOut&gt;&lt;PenaltyShot/&gt;..&lt;/ShootOut&gt;
 * &lt;/TeamData&gt;
 * </pre>
 */
@Root(name = "TeamData", strict = false)
public class F9TeamData extends TeamData {

    @ElementList(inline = true, entry = "Goal", required = false)
    private List<F9Goal> goals = new ArrayList<>();

    @ElementList(inline = true, entry = "Booking", required = false)
    private List<Booking> bookings = new ArrayList<>();

    @ElementList(inline = true, entry = "Substitution", required = false)
    private List<F9Substitution> substitutions = new ArrayList<>();

    @ElementList(name = "PlayerLineUp", entry = "MatchPlayer", required = false)
    private List<MatchPlayer> players = new ArrayList<>();

    @ElementList(inline = true, entry = "Stat", required = false)
    private List<Stat> stats = new ArrayList<>();

    @Element(name = "ShootOut", required = false)
    private ShootOut shoootOut;

    public List<F9Goal> getGoals() {
        return goals;
    }

    public List<Booking> getBookings() {
        return bookings;
    }

    public List<F9Substitution> getSubstitutions() {
        return substitutions;
    }

    public List<MatchPlayer> getPlayers() {
        return players;
    }

    /**
     * The team's stat of the given type; a missing one has a null value.
     */
    public Stat getStatByName(String type) {
        return Stat.find(stats, type);
    }

    /**
     * Null unless the match went to penalties.
     */
    public ShootOut getShoootOut() {
        return shoootOut;
    }
}
