/*
 * Contract for fetching one article by its id as a suspending call whose outcome is wrapped in
 * ApiResponse.
 */
package com.alviren.mclaren.domain.articles.repository

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.articles.model.Article

interface ArticleRepository {
    suspend fun fetchArticleById(id: String): ApiResponse<Article>
}
