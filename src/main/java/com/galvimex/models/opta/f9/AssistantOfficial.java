/*
 * Holds one assistant official's names and role, all read from the element's attributes.
 */
package com.galvimex.models.opta.f9;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * {@code <AssistantOfficial FirstName=".." LastName=".." Type="Lineman 1" uID="o2"/>}
 */
@Root(name = "AssistantOfficial", strict = false)
public class AssistantOfficial {

    @Attribute(name = "FirstName", required = false)
    private String firstName;

    @Attribute(name = "LastName", required = false)
    private String lastName;

    /**
     * Package-private with no getter, because AssistantOfficials.getOfficial compares it directly
     * to pick the official of a role; an official with no Type is never returned for a non-null
     * role.
     */
    @Attribute(name = "Type", required = false)
    String type;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
