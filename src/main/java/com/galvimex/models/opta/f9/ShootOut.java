/*
 * Holds one side's penalty kicks in the order read. The list starts empty, so a ShootOut element
 * with no kicks gives a score of 0 in F9MatchData.
 */
package com.galvimex.models.opta.f9;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/**
 * A team's kicks of the penalty shoot-out: {@code <ShootOut><PenaltyShot/>..</ShootOut>}
 */
@Root(name = "ShootOut", strict = false)
public class ShootOut {

    @ElementList(inline = true, entry = "PenaltyShot", required = false)
    private List<PenaltyShot> penaltyShots = new ArrayList<>();

    public List<PenaltyShot> getPenaltyShots() {
        return penaltyShots;
    }
}
