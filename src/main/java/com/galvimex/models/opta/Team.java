/*
 * Binds a Team element's uID and Name, and finds teams by the bare numeric id that
 * OptaValues.strip yields.
 */
package com.galvimex.models.opta;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * {@code <Team uID="t120"><Name>Milan</Name></Team>}
 */
@Root(name = "Team", strict = false)
public class Team {

    @Attribute(name = "uID", required = false)
    private String uID;

    @Element(name = "Name", required = false)
    private String name;

    public String getTeamId() {
        return OptaValues.strip(uID);
    }

    public String getName() {
        return name;
    }

    /**
     * The team with the given bare id, or null.
     */
    public static <T extends Team> T find(Iterable<T> teams, String teamId) {
        if (teams != null && teamId != null) {
            for (T team : teams) {
                // Compares against the stripped id, so "120" matches uID "t120" while "t120"
                // matches nothing. When ids repeat, the first team in iteration order wins.
                if (teamId.equals(team.getTeamId())) {
                    return team;
                }
            }
        }
        return null;
    }
}
