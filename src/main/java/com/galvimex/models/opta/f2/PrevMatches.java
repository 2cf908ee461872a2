package com.galvimex.models.opta.f2;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A team's recent results: {@code <HomePrevMatches FormText="WWDLW"/>}, latest last.
 */
@Root(strict = false)
public class PrevMatches {

    @Attribute(name = "FormText", required = false)
    private String formText;

    public String getFormText() {
        return formText;
    }
}
