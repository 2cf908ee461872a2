package com.galvimex.models.opta;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * {@code <Stat Type="total_pass">412</Stat>}; the season statistics feed names its stats with
 * {@code name} instead of {@code Type}.
 */
@Root(name = "Stat", strict = false)
public class Stat {

    @Attribute(name = "Type", required = false)
    private String type;

    @Attribute(name = "name", required = false)
    private String name;

    @Text(required = false)
    private String value;

    public String getType() {
        return type != null ? type : name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Null when the value is missing or not a whole number ("54.5" gives null).
     */
    public Integer getAsInt() {
        try {
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Null when the value is missing or not a number.
     */
    public Float getAsFloat() {
        try {
            return value == null ? null : Float.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The stat of the given type in the list, or a stat with neither type nor value when there is
     * none, so that a missing stat reads as a null value.
     */
    public static Stat find(Iterable<Stat> stats, String type) {
        if (stats != null) {
            for (Stat stat : stats) {
                if (type.equals(stat.getType())) {
                    return stat;
                }
            }
        }
        return new Stat();
    }
}
