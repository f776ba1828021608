/*
 * Turns an activities response plus the user profile into feed items by mapping every activity
 * concurrently with ActivityDtoMapper and dropping those that map to null.
 */
package com.alviren.mclaren.data.apis.feed.mapper

import com.alviren.mclaren.data.apis.feed.model.ActivityDtoWithIncluded
import com.alviren.mclaren.data.apis.feed.model.AllActivitiesDtoWithUserTier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.mapper.Mapper

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import org.koin.core.annotation.Single

@Single
class AllActivitiesDtoMapper(
    val itemMapper: ActivityDtoMapper,
) : Mapper<AllActivitiesDtoWithUserTier, List<FeedItem>> {
    /**
     * coroutineScope waits for every async child; if one mapping throws, the others are cancelled
     * and that failure is rethrown. awaitAll keeps input order, so feed order matches items order,
     * and empty items give an empty list.
     */
    override suspend fun map(from: AllActivitiesDtoWithUserTier): List<FeedItem> = coroutineScope {
        from.allActivities.items.map { activity ->
            async {
                itemMapper.map(ActivityDtoWithIncluded(activity, from.allActivities.included, from.userProfile))
            }
        }.awaitAll().filterNotNull()
    }
}
