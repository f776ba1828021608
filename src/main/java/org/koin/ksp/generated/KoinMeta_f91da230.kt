/*
 * Lists the article network module's definitions in the same annotated-property form. Two chains
 * run through it. DocumentNodeMapper needs the ContentNodeMapperRegistry that
 * ContentNodeMapperRegistryImpl binds, which in turn needs TextNodeMapper. The article OkHttp
 * provider supplies the qualified OkHttpClient that the article HttpClient provider requests.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * ImageBlockMapper takes no dependencies and is exposed only as the generic ContentBlockMapper.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.article.mapper.contentblock.ImageBlockMapper", moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule", binds = ["com.alviren.mclaren.data.apis.article.mapper.contentblock.ContentBlockMapper"])
public val `_KSP_ComAlvirenMclarenDataApisArticleMapperContentblockContentBlockMapper`: Unit get() = Unit

/**
 * Binds the common ContentNodeMapper interface to DocumentNodeMapper, whose only dependency is the
 * registry bound in the next entry.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.article.mapper.node.DocumentNodeMapper", moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule", dependencies = ["registry:com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry"], binds = ["com.alviren.mclaren.data.common.mapper.node.ContentNodeMapper"])
public val `_KSP_ComAlvirenMclarenDataCommonMapperNodeContentNodeMapper`: Unit get() = Unit

/**
 * Its sole dependency, TextNodeMapper, is requested by its concrete class name rather than an
 * interface.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.article.mapper.node.ContentNodeMapperRegistryImpl", moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule", dependencies = ["textNodeMapper:com.alviren.mclaren.data.apis.article.mapper.node.TextNodeMapper"], binds = ["com.alviren.mclaren.data.common.mapper.node.ContentNodeMapperRegistry"])
public val `_KSP_ComAlvirenMclarenDataCommonMapperNodeContentNodeMapperRegistry`: Unit get() = Unit

/**
 * TextMarkMapperImpl lists no dependencies and binds the common TextMarkMapper.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.article.mapper.TextMarkMapperImpl", moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule", binds = ["com.alviren.mclaren.data.common.mapper.TextMarkMapper"])
public val `_KSP_ComAlvirenMclarenDataCommonMapperTextMarkMapper`: Unit get() = Unit

/**
 * Needs ArticleRemoteDataSource, ArticleMapper, Logger and the same unqualified Json type the feed
 * entries request.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.article.repository.ArticleRepositoryImpl", moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule", dependencies = ["remoteDataSource:com.alviren.mclaren.data.apis.article.remote.ArticleRemoteDataSource", "articleMapper:com.alviren.mclaren.data.apis.article.mapper.ArticleMapper", "logger:com.alviren.mclaren.domain.logger.Logger", "json:kotlinx.serialization.json.Json"], binds = ["com.alviren.mclaren.domain.articles.repository.ArticleRepository"])
public val `_KSP_ComAlvirenMclarenDomainArticlesRepositoryArticleRepository`: Unit get() = Unit

/**
 * Unlike the feed clients, this provider takes its base URL as a String qualified ArticleBaseUrl
 * instead of ApiConfig. It also takes an ArticleApiToken String, the shared IsDebugBuild Boolean
 * and AuthTokenManager.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.article.di.provideArticleHttpClient", moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule", dependencies = ["baseUrl:kotlin.String_Q_ComAlvirenMclarenDataApisArticleDiArticleBaseUrl", "apiToken:kotlin.String_Q_ComAlvirenMclarenDataApisArticleDiArticleApiToken", "isDebug:kotlin.Boolean_Q_ComAlvirenMclarenDataToolkitApiconfigIsDebugBuild", "okHttpClient:okhttp3.OkHttpClient_Q_ComAlvirenMclarenDataApisArticleDiArticleOkHttpClient", "authTokenManager:com.alviren.mclaren.data.apis.auth.token.AuthTokenManager", "json:kotlinx.serialization.json.Json", "logger:com.alviren.mclaren.domain.logger.Logger"], binds = ["io.ktor.client.HttpClient"], qualifier = "com.alviren.mclaren.data.apis.article.di.ArticleHttpClient")
public val `_KSP_IoKtorClientHttpClient_Q_ComAlvirenMclarenDataApisArticleDiArticleHttpClient`: Unit get() = Unit

/**
 * Lists no dependencies. Its qualifier comes from the validation.socials.validation package,
 * though the entry carries the article module's tag.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.article.di.provideShortUrlHttpClient", moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule", binds = ["io.ktor.client.HttpClient"], qualifier = "com.alviren.mclaren.data.validation.socials.validation.ShortUrlHttpClient")
public val `_KSP_IoKtorClientHttpClient_Q_ComAlvirenMclarenDataValidationSocialsValidationShortUrlHttpClient`: Unit get() = Unit

/**
 * Turns the interceptor dependency qualified ArticleOkHttpClient into an OkHttpClient under the
 * same qualifier, which the article HttpClient provider above requests.
 */
@MetaDefinition(value = "com.alviren.mclaren.data.apis.article.di.provideArticleOkHttp", moduleTagId = "2x1ou4:ComAlvirenMclarenDataApisArticleDiArticleNetworkModule", dependencies = ["interceptorSet:okhttp3.Interceptor_Q_ComAlvirenMclarenDataApisArticleDiArticleOkHttpClient"], binds = ["okhttp3.OkHttpClient"], qualifier = "com.alviren.mclaren.data.apis.article.di.ArticleOkHttpClient")
public val `_KSP_Okhttp3OkHttpClient_Q_ComAlvirenMclarenDataApisArticleDiArticleOkHttpClient`: Unit get() = Unit
