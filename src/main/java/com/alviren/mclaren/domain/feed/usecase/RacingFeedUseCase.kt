/*
 * Contract for loading the racing feed as a list wrapped in an ApiResponse.
 */
package com.alviren.mclaren.domain.feed.usecase

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.feed.model.FeedItem

interface RacingFeedUseCase {
    suspend operator fun invoke(): ApiResponse<List<FeedItem>>
}
