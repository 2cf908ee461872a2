/*
 * Holds the city of a venue's address, read from the City child; getCity gives null when that
 * element is absent.
 */
package com.galvimex.models.opta.f45;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * {@code <Address><City>Milano</City></Address>}
 */
@Root(name = "Address", strict = false)
public class Address {

    @Element(name = "City", required = false)
    private String city;

    public String getCity() {
        return city;
    }
}
