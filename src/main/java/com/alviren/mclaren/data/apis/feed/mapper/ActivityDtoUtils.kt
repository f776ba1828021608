/*
 * Reads an activity's "like" relationship: any data means the item is liked, and the meta count
 * gives the total.
 */
package com.alviren.mclaren.data.apis.feed.mapper

import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

object ActivityDtoUtils {
    fun extractLikes(from: ActivityItemDto): Pair<Int, Boolean> {
        val relationship = from.relationships?.get(key = "like")
        val isLiked = relationship?.data != null
        // A missing relationship, meta or count, or a non-integer value, yields 0.
        val count = relationship?.meta?.get(key = "count")
            ?.jsonPrimitive
            ?.intOrNull
            ?: 0
        return count to isLiked
    }
}
