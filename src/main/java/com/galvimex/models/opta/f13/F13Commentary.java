package com.galvimex.models.opta.f13;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/**
 * The live commentary of a match (F13, and its shorter F13M form):
 * {@code <Commentary game_id="1001" lang_id="en"><message/>..</Commentary>}, latest first.
 */
@Root(name = "Commentary", strict = false)
public class F13Commentary {

    @ElementList(inline = true, entry = "message", required = false)
    private List<Event> events = new ArrayList<>();

    public List<Event> getEvents() {
        return events;
    }
}
