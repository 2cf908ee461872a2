/*
 * Reads the stadium list of an F45 feed. The @Path on the field reaches into SoccerDocument, so
 * that wrapper needs no class of its own.
 */
package com.galvimex.models.opta.f45;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * The stadiums of a competition (F45): {@code <SoccerFeed><SoccerDocument><Venue/>..</SoccerDocument></SoccerFeed>}
 */
@Root(name = "SoccerFeed", strict = false)
public class F45SoccerFeed {

    /**
     * Has no initializer, so getStadiums gives null when no Venue appears.
     */
    @Path("SoccerDocument")
    @ElementList(inline = true, entry = "Venue", required = false)
    private List<F45Stadium> stadiums;

    public List<F45Stadium> getStadiums() {
        return stadiums;
    }
}
