package com.alviren.mclaren.domain.feed.repository

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.feed.model.DynamicPageContent

/**
 * Pages are addressed only by a caller-supplied URL, and the result is wrapped in ApiResponse.
 */
interface DynamicPageRepository {
    /**
     * Fetches dynamic page content from a specific URL.
     */
    suspend fun fetchDynamicPage(url: String): ApiResponse<DynamicPageContent>
}
