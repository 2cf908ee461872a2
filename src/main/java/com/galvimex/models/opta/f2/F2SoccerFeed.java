/*
 * Unwraps the F2 SoccerFeed root to its SoccerDocument, bound as a MatchPreview; getMatch is null
 * when that element is absent.
 */
package com.galvimex.models.opta.f2;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The preview of one match (F2): {@code <SoccerFeed><SoccerDocument>..</SoccerDocument></SoccerFeed>}.
 */
@Root(name = "SoccerFeed", strict = false)
public class F2SoccerFeed {

    @Element(name = "SoccerDocument", required = false)
    private MatchPreview match;

    public MatchPreview getMatch() {
        return match;
    }
}
