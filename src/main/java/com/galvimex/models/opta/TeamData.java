/*
 * Binds one side of a match from a TeamData element, and strips its team reference to the bare id
 * that Team.find expects.
 */
package com.galvimex.models.opta;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One side of a match: {@code <TeamData Side="Home" TeamRef="t120" Score="2" ShootOutScore="4"/>}.
 */
@Root(name = "TeamData", strict = false)
public class TeamData {

    @Attribute(name = "Side", required = false)
    private String side;

    @Attribute(name = "TeamRef", required = false)
    private String teamRef;

    /**
     * Score and ShootOutScore are ints, so an absent attribute reads as 0, the same as a real nil
     * score.
     */
    @Attribute(name = "Score", required = false)
    private int score;

    @Attribute(name = "ShootOutScore", required = false)
    private int shootOutScore;

    /**
     * "Home" or "Away".
     */
    public String getSide() {
        return side;
    }

    public String getTeamId() {
        return OptaValues.strip(teamRef);
    }

    public int getScore() {
        return score;
    }

    public int getShootOutScore() {
        return shootOutScore;
    }
}
