/*
 * Provides the racing feed by delegating the fetch to the racing repository. Koin keeps a single
 * instance, bound to the interface.
 */
package com.alviren.mclaren.domain.feed.usecase

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.repository.RacingRepository
import org.koin.core.annotation.Single

@Single(binds = [RacingFeedUseCase::class])
class RacingFeedUseCaseImpl(private val repository: RacingRepository) : RacingFeedUseCase {
    override suspend operator fun invoke(): ApiResponse<List<FeedItem>> = repository.fetchRacingFeed()
}
