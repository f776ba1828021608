/*
 * Records provideArticleOkHttp, which yields the ArticleOkHttpClient-qualified OkHttpClient that
 * provideArticleHttpClient consumes; its interceptorSet dependency asks for Interceptor
 * definitions under that same qualifier.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.data.apis.article.di.provideArticleOkHttp",
    moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule",
    dependencies = ["interceptorSet:okhttp3.Interceptor_Q_ComAlvirenMclarenDataApisArticleDiArticleOkHttpClient"],
    binds = ["okhttp3.OkHttpClient"],
    qualifier = "com.alviren.mclaren.data.apis.article.di.ArticleOkHttpClient"
)
public class _KSP_ComAlvirenMclarenDataApisArticleDiProvideArticleOkHttp_Q_ComAlvirenMclarenDataApisArticleDiArticleOkHttpClient
