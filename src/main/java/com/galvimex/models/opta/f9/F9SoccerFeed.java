/*
 * Wraps the SoccerDocument of one F9 response, whose @Commit linking runs while it is read;
 * getMatchData is null if that element is absent.
 */
package com.galvimex.models.opta.f9;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The detail of one match (F9): {@code <SoccerFeed><SoccerDocument>..</SoccerDocument></SoccerFeed>}.
 */
@Root(name = "SoccerFeed", strict = false)
public class F9SoccerFeed {

    @Element(name = "SoccerDocument", required = false)
    private F9MatchData matchData;

    public F9MatchData getMatchData() {
        return matchData;
    }
}
