/*
 * Reads the raw like count and liked flag from an activity item through ActivityDtoUtils. Only the
 * count is then passed through the supplied formatter.
 */
package com.alviren.mclaren.data.apis.feed.mapper

import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter

object EngagementDataExtractor {
    fun extract(
        from: ActivityItemDto,
        likesFormatter: GenericFormatter<Int, String>,
    ): EngagementData {
        val (likes, liked) = ActivityDtoUtils.extractLikes(from)
        return EngagementData(
            likes = likesFormatter.format(likes),
            liked = liked,
        )
    }
}
