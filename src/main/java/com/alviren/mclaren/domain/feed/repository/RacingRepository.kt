/*
 * Contract for loading the racing feed as a list of feed items.
 */
package com.alviren.mclaren.domain.feed.repository

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.feed.model.FeedItem

interface RacingRepository {
    /**
     * Suspends and wraps the list in ApiResponse rather than returning it bare.
     */
    suspend fun fetchRacingFeed(): ApiResponse<List<FeedItem>>
}
