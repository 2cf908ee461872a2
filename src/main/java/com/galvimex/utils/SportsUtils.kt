package com.galvimex.utils

object SportsUtils {

    /**
     * Strips the Opta letter prefix of an id: "t120" gives "120", "120" stays "120". An id of
     * letters only, or null, gives "".
     */
    @JvmStatic
    fun extractId(id: String?): String = id.orEmpty().trimStart { it.isLetter() }
}
