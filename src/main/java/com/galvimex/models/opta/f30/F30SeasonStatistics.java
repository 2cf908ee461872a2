package com.galvimex.models.opta.f30;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A team's season statistics in a competition (F30):
 * {@code <SeasonStatistics competition_id="21" season_id="2019"><Team>..</Team></SeasonStatistics>}
 */
@Root(name = "SeasonStatistics", strict = false)
public class F30SeasonStatistics {

    @Element(name = "Team", required = false)
    private F30Team team;

    public F30Team getTeam() {
        return team;
    }
}
