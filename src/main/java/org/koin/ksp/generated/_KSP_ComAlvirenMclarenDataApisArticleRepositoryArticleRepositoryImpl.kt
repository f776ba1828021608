/*
 * Binds ArticleRepositoryImpl to the domain ArticleRepository in the article network module.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The repository draws on four dependencies: the ArticleRemoteDataSource registered above, an
 * ArticleMapper, a Logger and a kotlinx Json instance.
 */
@MetaDefinition(
  binds = ["com.alviren.mclaren.domain.articles.repository.ArticleRepository"],
  dependencies = ["remoteDataSource:com.alviren.mclaren.data.apis.article.remote.ArticleRemoteDataSource",
    "articleMapper:com.alviren.mclaren.data.apis.article.mapper.ArticleMapper",
    "logger:com.alviren.mclaren.domain.logger.Logger", "json:kotlinx.serialization.json.Json"],
  moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
  value = "com.alviren.mclaren.data.apis.article.repository.ArticleRepositoryImpl"
)
class _KSP_ComAlvirenMclarenDataApisArticleRepositoryArticleRepositoryImpl
