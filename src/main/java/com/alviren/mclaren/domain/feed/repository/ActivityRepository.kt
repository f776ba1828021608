package com.alviren.mclaren.domain.feed.repository

import androidx.paging.PagingData
import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.PagedFeedResult
import kotlinx.coroutines.flow.Flow

/**
 * Three suspend fetches each return one ApiResponse, but fetchPagedActivities is not suspend and
 * returns a Flow of PagingData that is loaded as it is collected.
 */
interface ActivityRepository {
    /**
     * Fetches a page of the activity feed, optionally from the given URL.
     */
    suspend fun fetchActivitiesPage(url: String? = null): ApiResponse<PagedFeedResult>

    /**
     * Fetches a single specific activity item by URL.
     */
    suspend fun fetchActivity(url: String): ApiResponse<FeedItem>

    /**
     * Fetches a single specific activity item by its ID.
     */
    suspend fun fetchActivityBy(id: String): ApiResponse<FeedItem>

    /**
     * Fetches activities as paged data.
     */
    fun fetchPagedActivities(): Flow<PagingData<FeedItem>>
}
