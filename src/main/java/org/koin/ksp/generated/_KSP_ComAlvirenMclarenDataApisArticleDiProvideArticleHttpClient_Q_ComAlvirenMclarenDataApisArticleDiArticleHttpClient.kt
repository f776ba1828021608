/*
 * Records provideArticleHttpClient in the article network module: it yields a Ktor HttpClient
 * under the ArticleHttpClient qualifier, built from a base URL, API token, debug flag, OkHttp
 * client, AuthTokenManager, Json and Logger.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * The baseUrl, apiToken, isDebug and okHttpClient entries each name a qualifier after _Q_, so a
 * plain String, Boolean or OkHttpClient would not satisfy them.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.article.di.provideArticleHttpClient",
    moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
    dependencies = [
        "baseUrl:kotlin.String_Q_ComAlvirenMclarenDataApisArticleDiArticleBaseUrl",
        "apiToken:kotlin.String_Q_ComAlvirenMclarenDataApisArticleDiArticleApiToken",
        "isDebug:kotlin.Boolean_Q_ComAlvirenMclarenDataToolkitApiconfigIsDebugBuild",
        "okHttpClient:okhttp3.OkHttpClient_Q_ComAlvirenMclarenDataApisArticleDiArticleOkHttpClient",
        "authTokenManager:com.alviren.mclaren.data.apis.auth.token.AuthTokenManager",
        "json:kotlinx.serialization.json.Json",
        "logger:com.alviren.mclaren.domain.logger.Logger"
    ],
    binds = ["io.ktor.client.HttpClient"],
    qualifier = "com.alviren.mclaren.data.apis.article.di.ArticleHttpClient"
)
public class _KSP_ComAlvirenMclarenDataApisArticleDiProvideArticleHttpClient_Q_ComAlvirenMclarenDataApisArticleDiArticleHttpClient
