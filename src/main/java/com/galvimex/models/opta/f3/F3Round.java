/*
 * Binds one group's table: the id attribute of its Name element and its TeamRecord rows. Both are
 * package-private so that F3SoccerFeed can read them while linking.
 */
package com.galvimex.models.opta.f3;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/**
 * The table of one round or group: {@code <Round><Name id="1">Group A</Name><TeamRecord/>..</Round>}
 */
@Root(name = "Round", strict = false)
class F3Round {

    @Path("Name")
    @Attribute(name = "id", required = false)
    String id;

    @ElementList(inline = true, entry = "TeamRecord", required = false)
    List<F3Standing> records = new ArrayList<>();
}
