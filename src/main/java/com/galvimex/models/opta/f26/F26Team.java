/*
 * Binds the score and penalty score of one side of a live result. The id attribute is not bound,
 * and an absent score reads as 0.
 */
package com.galvimex.models.opta.f26;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * {@code <HomeTeam id="120" score="2" pen_score="0"/>}
 */
@Root(strict = false)
public class F26Team {

    @Attribute(name = "score", required = false)
    private int score;

    @Attribute(name = "pen_score", required = false)
    private int penScore;

    public int getScore() {
        return score;
    }

    public int getPenScore() {
        return penScore;
    }
}
