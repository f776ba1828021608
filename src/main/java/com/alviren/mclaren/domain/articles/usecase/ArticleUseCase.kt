/*
 * Domain entry point for loading an article that hands each request straight to ArticleRepository,
 * with Koin holding one shared instance.
 */
package com.alviren.mclaren.domain.articles.usecase

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.articles.model.Article
import com.alviren.mclaren.domain.articles.repository.ArticleRepository
import org.koin.core.annotation.Single

@Single
class ArticleUseCase(private val repository: ArticleRepository) {
    /**
     * Called as useCase(id); the repository's ApiResponse is returned without any mapping.
     */
    suspend operator fun invoke(id: String): ApiResponse<Article> =
        repository.fetchArticleById(id)
}
