/*
 * Registers ArticleRemoteDataSource under its own type, since binds is absent, and injects the
 * HttpClient whose qualifier, after _Q_, is ArticleHttpClient.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
  dependencies = ["httpClient:io.ktor.client.HttpClient_Q_ComAlvirenMclarenDataApisArticleDiArticleHttpClient"],
  moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
  value = "com.alviren.mclaren.data.apis.article.remote.ArticleRemoteDataSource"
)
class _KSP_ComAlvirenMclarenDataApisArticleRemoteArticleRemoteDataSource
