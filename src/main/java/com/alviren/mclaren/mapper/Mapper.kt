/*
 * map may return null to skip an item, and mapAllToImmutable maps items in order and drops the
 * skipped ones.
 */
package com.alviren.mclaren.mapper

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

internal interface Mapper<in SOURCE, out TARGET : Any> {
    suspend fun map(from: SOURCE): TARGET?

    suspend fun mapAllToImmutable(list: List<SOURCE>): ImmutableList<TARGET> {
        val mappedList: MutableList<TARGET> = mutableListOf()
        // Sources a, b and c, with b mapping to null, give a two-item list.
        list.forEach { source ->
            map(source)?.let { target ->
                mappedList.add(target)
            }
        }
        return mappedList.toImmutableList()
    }
}
