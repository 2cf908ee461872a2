package com.galvimex.models.opta.f9;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/**
 * {@code <AssistantOfficials><AssistantOfficial/>..</AssistantOfficials>}
 */
@Root(name = "AssistantOfficials", strict = false)
public class AssistantOfficials {

    @ElementList(inline = true, entry = "AssistantOfficial", required = false)
    private List<AssistantOfficial> officials = new ArrayList<>();

    /**
     * The official of the given type ("Lineman 1", "Lineman 2", "Fourth official",
     * "Video Assistant Referee"), or null.
     */
    public AssistantOfficial getOfficial(String type) {
        for (AssistantOfficial official : officials) {
            if (type.equals(official.type)) {
                return official;
            }
        }
        return null;
    }
}
