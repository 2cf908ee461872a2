/*
 * Holds a venue's latitude and longitude from the GPS element's attributes.
 */
package com.galvimex.models.opta.f45;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * {@code <GPS Latitude="45.4781" Longitude="9.1240"/>}
 */
@Root(name = "GPS", strict = false)
public class Gps {

    /**
     * Primitive doubles, so a missing Latitude or Longitude reads as 0.0 rather than null.
     */
    @Attribute(name = "Latitude", required = false)
    private double latitude;

    @Attribute(name = "Longitude", required = false)
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
