/*
 * Adds the Player children of one team element to Team; F15SoccerFeed reads them directly through
 * the package-private list.
 */
package com.galvimex.models.opta.f15;

import com.galvimex.models.opta.Team;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/**
 * {@code <Team uID="t120"><Name>Milan</Name><Player/>..</Team>}
 */
@Root(name = "Team", strict = false)
public class F15Team extends Team {

    @ElementList(inline = true, entry = "Player", required = false)
    List<PlayerOpta> players = new ArrayList<>();
}
