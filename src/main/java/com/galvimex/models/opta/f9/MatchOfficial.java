/*
 * Holds the referee's name element; getOfficialName is null when the feed gives no OfficialName,
 * so callers check before reading names.
 */
package com.galvimex.models.opta.f9;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The referee: {@code <MatchOfficial uID="o1"><OfficialName>..</OfficialName></MatchOfficial>}
 */
@Root(name = "MatchOfficial", strict = false)
public class MatchOfficial {

    @Element(name = "OfficialName", required = false)
    private OfficialName officialName;

    public OfficialName getOfficialName() {
        return officialName;
    }
}
