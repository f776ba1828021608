/*
 * Orders items by numeric position, with trimmed text parsed to numbers and missing or unparsable
 * positions last.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.standings

import org.koin.core.annotation.Single

@Single
class PositionOrderHelper {

    fun <T> orderByPosition(
        items: List<T>,
        positionSelector: (T) -> Int?
    ): List<T> =
        items.withIndex()
            .sortedBy { indexed ->
                positionSelector(indexed.value) ?: Int.MAX_VALUE
            }
            .map { it.value }

    fun toNumericPositionOrNull(position: String?): Int? = position?.trim()?.toIntOrNull()

}
