/*
 * Loads dynamic page content for a URL through the dynamic page repository and passes its
 * ApiResponse back to the caller untouched.
 */
package com.alviren.mclaren.domain.feed.usecase

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.feed.model.DynamicPageContent
import com.alviren.mclaren.domain.feed.repository.DynamicPageRepository
import org.koin.core.annotation.Single

@Single
class FetchDynamicPageContentUseCase(
    private val repository: DynamicPageRepository
) {
    suspend operator fun invoke(activityUrl: String): ApiResponse<DynamicPageContent> =
        repository.fetchDynamicPage(activityUrl)
}
