package com.galvimex.utils

object FormationHelper {

    /**
     * Opta formation places of each formation in field order: the goalkeeper, then each line from
     * defence to attack, each line from right to left.
     */
    private val fieldOrders = mapOf(
        "442" to listOf(1, 2, 5, 6, 3, 7, 4, 8, 11, 10, 9),
        "41212" to listOf(1, 2, 5, 6, 3, 4, 7, 11, 8, 10, 9),
        "433" to listOf(1, 2, 5, 6, 3, 7, 4, 8, 10, 9, 11),
        "451" to listOf(1, 2, 5, 6, 3, 7, 4, 10, 8, 11, 9),
        "4411" to listOf(1, 2, 5, 6, 3, 7, 4, 8, 11, 10, 9),
        "4141" to listOf(1, 2, 5, 6, 3, 4, 7, 8, 10, 11, 9),
        "4231" to listOf(1, 2, 5, 6, 3, 8, 4, 7, 10, 11, 9),
        "4321" to listOf(1, 2, 5, 6, 3, 7, 4, 8, 10, 11, 9),
        "532" to listOf(1, 2, 6, 5, 4, 3, 7, 8, 11, 10, 9),
        "541" to listOf(1, 2, 6, 5, 4, 3, 7, 8, 10, 11, 9),
        "352" to listOf(1, 6, 5, 4, 2, 7, 8, 11, 3, 10, 9),
        "343" to listOf(1, 6, 5, 4, 2, 7, 8, 3, 10, 9, 11),
        "3421" to listOf(1, 6, 5, 4, 2, 7, 8, 3, 10, 11, 9)
    )

    /**
     * The 0-based position of a player on the field, counted line by line from the goalkeeper.
     * An unknown formation or place keeps the Opta numbering: place 1 gives 0.
     */
    @JvmStatic
    fun getPositionOnField(formation: String, formationPlace: Int): Int =
        fieldOrders[formation]?.indexOf(formationPlace)?.takeIf { it >= 0 } ?: formationPlace - 1
}
