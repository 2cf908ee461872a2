/*
 * Maps one Venue element to a stadium: id, name, capacity, address and position, each optional.
 * The id passes through OptaValues.strip, while name and capacity come back as read.
 */
package com.galvimex.models.opta.f45;

import com.galvimex.models.opta.OptaValues;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * {@code <Venue uID="v16"><Name>San Siro</Name><Capacity>75923</Capacity><Address><City/></Address>
 * <GPS Latitude=".." Longitude=".."/></Venue>}
 */
@Root(name = "Venue", strict = false)
public class F45Stadium {

    @Attribute(name = "uID", required = false)
    private String uID;

    @Element(name = "Name", required = false)
    private String name;

    /**
     * Boxed, so an absent Capacity reads as null rather than 0.
     */
    @Element(name = "Capacity", required = false)
    private Integer capacity;

    /**
     * Starts as an empty Address, so with no Address element getAddress is still non-null and its
     * city is null.
     */
    @Element(name = "Address", required = false)
    private Address address = new Address();

    @Element(name = "GPS", required = false)
    private Gps gps;

    public String getId() {
        return OptaValues.strip(uID);
    }

    public String getName() {
        return name;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public Address getAddress() {
        return address;
    }

    /**
     * Null when the feed gives no position.
     */
    public Gps getGps() {
        return gps;
    }
}
