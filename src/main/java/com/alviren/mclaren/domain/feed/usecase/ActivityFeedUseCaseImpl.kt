/*
 * Provides the paged activity feed by handing the call straight to the activity repository, with
 * no filtering or mapping of its own.
 */
package com.alviren.mclaren.domain.feed.usecase

import androidx.paging.PagingData
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.repository.ActivityRepository
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory

/**
 * Registered with Koin as a factory, bound under the interface type.
 */
@Factory([ActivityFeedUseCase::class])
class ActivityFeedUseCaseImpl(
    private val repository: ActivityRepository,
) : ActivityFeedUseCase {

    override fun execute(params: Unit): Flow<PagingData<FeedItem>> = repository.fetchPagedActivities()
}
