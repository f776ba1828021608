package com.alviren.mclaren.data.apis.article.repository

import com.alviren.mclaren.data.apis.article.mapper.ArticleMapper
import com.alviren.mclaren.data.apis.article.model.ArticleDto
import com.alviren.mclaren.data.apis.article.remote.ArticleRemoteDataSource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiDocument
import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.articles.model.Article
import com.alviren.mclaren.domain.articles.repository.ArticleRepository
import com.alviren.mclaren.domain.logger.Logger
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Single

/**
 * Implementation of [ArticleRepository] that fetches article data from a remote source.
 *
 * @param remoteDataSource Remote data source for fetching articles
 * @param articleMapper Mapper for converting DTOs to domain models
 * @param logger Logger for fetch results
 * @param json JSON codec for parsing JSON-API responses
 */
@Single(binds = [ArticleRepository::class])
internal class ArticleRepositoryImpl(
    private val remoteDataSource: ArticleRemoteDataSource,
    private val articleMapper: ArticleMapper,
    private val logger: Logger,
    private val json: Json
) : ArticleRepository {

  override suspend fun fetchArticleById(id: String): ApiResponse<Article> {
    return when (val resp = remoteDataSource.fetchArticle(id)) {
      is ApiResponse.Success -> {
        // Missing attributes and decode or mapping failures all become ApiResponse.exception, so
        // this method returns a failure instead of throwing.
        try {
          // JSON:API single-resource -> ArticleDto(attributes)
          val doc = resp.data
          val attr =
              doc.data?.attributes
                  ?: error("No attributes found in response for id=$id")

          // Only the resource's attributes object is decoded into ArticleDto.
          val dto: ArticleDto = json.decodeFromJsonElement(ArticleDto.serializer(), attr)
          val domain = articleMapper.map(dto)
          // Passes the remote response's tag through to the mapped result.
          ApiResponse.Success(domain, resp.tag)
        } catch (e: Exception) {
          ApiResponse.exception(e)
        }
      }

      is ApiResponse.Failure.Exception -> resp
      is ApiResponse.Failure.Error -> resp
    }.also {
      // Only Success and Error are logged; Exception failures, including parse failures from
      // above, pass through unlogged.
      when (it) {
        is ApiResponse.Success -> logger.d("Fetched article id=$id")
        is ApiResponse.Failure.Error -> logger.e("Fetch article failed (id=$id), payload: ${it.payload}")
        else -> { }
      }
    }
}
}
