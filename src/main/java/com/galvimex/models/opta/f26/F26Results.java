package com.galvimex.models.opta.f26;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/**
 * The live results of a competition season (F26):
 * {@code <Results competition_id="21" season_id="2019"><Result/>..</Results>}
 */
@Root(name = "Results", strict = false)
public class F26Results {

    @ElementList(inline = true, entry = "Result", required = false)
    private List<F26Result> results = new ArrayList<>();

    public List<F26Result> getResults() {
        return results;
    }
}
