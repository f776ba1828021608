/*
 * Fetches a single feed item for an activity URL through the activity repository and returns its
 * ApiResponse unchanged.
 */
package com.alviren.mclaren.domain.feed.usecase

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.repository.ActivityRepository
import org.koin.core.annotation.Single

@Single
class FetchActivityUseCase(
    private val repository: ActivityRepository
) {
    suspend operator fun invoke(activityUrl: String): ApiResponse<FeedItem> =
        repository.fetchActivity(activityUrl)
}
