package com.galvimex.models.opta;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the ids and dates the way the Opta feeds write them.
 */
public final class OptaValues {

    private OptaValues() {
    }

    /**
     * Opta writes its ids with a letter prefix that tells the kind of object ("t120" a team,
     * "p4321" a player, "g1001" a game); the app works with the bare numbers. "t120" gives "120",
     * "120" stays "120" and null stays null.
     */
    public static String strip(String uID) {
        return uID == null ? null : uID.replaceFirst("^[A-Za-z]+", "");
    }

    /**
     * Epoch milliseconds of a date in the given pattern, read in the given zone when the pattern
     * carries no offset; 0 when the text is missing or does not match.
     */
    public static long parseDate(String text, String pattern, String zone) {
        if (text == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone(zone));
        try {
            return format.parse(text.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
