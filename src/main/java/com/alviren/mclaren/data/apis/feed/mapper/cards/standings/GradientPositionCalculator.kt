/*
 * Finds the slot just above the first McLaren item placed higher in the list than its own reported
 * position, where a null position counts as never higher.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.standings

object GradientPositionCalculator {

    fun <T> calculate(
        items: List<T>,
        getPosition: (T) -> Int?,
        isMcLaren: (T) -> Boolean
    ): Int? {
        val mclarenItems = items.filter { item ->
            val pos = getPosition(item) ?: Int.MAX_VALUE
            val currentPos = items.indexOf(item) + 1
            isMcLaren(item) && pos > currentPos
        }

        val leadingPosition = mclarenItems
            .minOfOrNull { item -> items.indexOf(item) + 1 }

        // Example: if that item is third in the list, the result is 2; if it is first, 0 becomes
        // null.
        return leadingPosition?.minus(1)?.takeIf { it > 0 }
    }
}
