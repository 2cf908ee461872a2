package com.galvimex.models.opta.f9;

import com.galvimex.models.opta.OptaValues;
import com.galvimex.models.opta.Stat;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/**
 * A player of a team's line-up:
 * {@code <MatchPlayer PlayerRef="p4321" Formation_Place="1" Position="Goalkeeper" ShirtNumber="99"
 * Status="Start"><Stat Type="mins_played">90</Stat>..</MatchPlayer>}; Status is Start or Sub. The
 * names come from the squad, the goals, cards and substitutions from the match's events.
 */
@Root(name = "MatchPlayer", strict = false)
public class MatchPlayer {

    @Attribute(name = "PlayerRef", required = false)
    private String playerRef;

    @Attribute(name = "Formation_Place", required = false)
    private int formationPlace;

    @Attribute(name = "Position", required = false)
    private String position;

    @Attribute(name = "ShirtNumber", required = false)
    private String shirtNumber;

    @Attribute(name = "Status", required = false)
    private String status;

    @ElementList(inline = true, entry = "Stat", required = false)
    private List<Stat> stats = new ArrayList<>();

    private F9Player person;

    private final List<F9Goal> goals = new ArrayList<>();

    private final List<F9Goal> ownGoals = new ArrayList<>();

    private final List<Booking> cards = new ArrayList<>();

    private final List<F9Substitution> substitutions = new ArrayList<>();

    /**
     * Takes the player's names from the squad and picks out the events of the match that are the
     * player's: goals and own goals of either side, the cards and substitutions of the own side.
     */
    void link(F9Player person, List<F9Goal> allGoals, F9TeamData side) {
        this.person = person;
        String id = getId();
        for (F9Goal goal : allGoals) {
            if (id != null && id.equals(goal.getPlayerId())) {
                (goal.isOwn() ? ownGoals : goals).add(goal);
            }
        }
        for (Booking booking : side.getBookings()) {
            if (id != null && id.equals(booking.getPlayerId())) {
                cards.add(booking);
            }
        }
        for (F9Substitution substitution : side.getSubstitutions()) {
            if (id != null && (id.equals(substitution.getPlayerOnId()) || id.equals(substitution.getPlayerOffId()))) {
                substitutions.add(substitution);
            }
        }
    }

    public String getId() {
        return OptaValues.strip(playerRef);
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getFirstName() {
        return person == null ? null : person.firstName;
    }

    public String getLastName() {
        return person == null ? null : person.lastName;
    }

    /**
     * "First Last", or whichever of the two the squad gives.
     */
    public String getFullName() {
        if (getFirstName() == null) {
            return getLastName();
        }
        return getLastName() == null ? getFirstName() : getFirstName() + " " + getLastName();
    }

    /**
     * The name the player is known by, when the squad gives one.
     */
    public String getKnowName() {
        return person == null ? null : person.knownName;
    }

    /**
     * 1 to 11 for the starters, in the order of the formation; 0 for the substitutes.
     */
    public int getFormationPlace() {
        return formationPlace;
    }

    public String getPosition() {
        return position;
    }

    public boolean isStart() {
        return "Start".equals(status);
    }

    public boolean isSubstitute() {
        return "Sub".equals(status);
    }

    /**
     * The whole-number value of the player's stat of that type, 0 when missing or not a whole
     * number.
     */
    public int getStatInt(String type) {
        Integer value = Stat.find(stats, type).getAsInt();
        return value == null ? 0 : value;
    }

    public List<F9Goal> getGoals() {
        return goals;
    }

    public List<F9Goal> getOwnGoals() {
        return ownGoals;
    }

    public List<Booking> getCards() {
        return cards;
    }

    public List<F9Substitution> getSubstitutions() {
        return substitutions;
    }
}
