/*
 * Holds a squad player's id and names, read from the PersonName child through @Path. The name
 * fields are package-private, so MatchPlayer reads them directly once F9MatchData.link has keyed
 * each player by getId.
 */
package com.galvimex.models.opta.f9;

import com.galvimex.models.opta.OptaValues;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * A player of a team's squad:
 * {@code <Player uID="p4321"><PersonName><First>..</First><Last>..</Last><Known>..</Known></PersonName></Player>}
 */
@Root(name = "Player", strict = false)
class F9Player {

    @Attribute(name = "uID", required = false)
    private String uID;

    @Path("PersonName")
    @Element(name = "First", required = false)
    String firstName;

    @Path("PersonName")
    @Element(name = "Last", required = false)
    String lastName;

    @Path("PersonName")
    @Element(name = "Known", required = false)
    String knownName;

    /**
     * Stripped the same way as MatchPlayer.getId, so both sides of the squad lookup agree.
     */
    String getId() {
        return OptaValues.strip(uID);
    }
}
