package com.galvimex.opta.utils

import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister

object SerializerUtils {

    /**
     * The serializer the Opta feeds are read with. The models are annotated non-strict, so
     * elements and attributes they don't map are skipped.
     */
    fun createSerializer(): Serializer = Persister()
}
