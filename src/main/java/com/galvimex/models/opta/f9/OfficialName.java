/*
 * Holds an official's first and last names from the First and Last children, each null when
 * missing; MatchOfficial exposes it as the referee's name.
 */
package com.galvimex.models.opta.f9;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * {@code <OfficialName><First>..</First><Last>..</Last></OfficialName>}
 */
@Root(name = "OfficialName", strict = false)
public class OfficialName {

    @Element(name = "First", required = false)
    private String firstName;

    @Element(name = "Last", required = false)
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
