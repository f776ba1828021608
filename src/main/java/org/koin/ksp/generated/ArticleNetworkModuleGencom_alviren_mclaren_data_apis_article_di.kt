/*
 * Provides the article data layer as two singletons in one Koin module, reachable from
 * ArticleNetworkModule. ArticleRetrofitService answers requests for ArticleService, and
 * ArticleRepositoryImpl answers requests for ArticleRepository.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.data.apis.article.di.ArticleNetworkModule
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Each singleOf creates its instance on first lookup and then reuses it. Constructor arguments are
 * resolved only at that point, so the order of the two definitions in the block does not affect
 * resolution.
 */
val com_alviren_mclaren_data_apis_article_di_ArticleNetworkModule: org.koin.core.module.Module get() = module { singleOf(::com.alviren.mclaren.data.apis.article.api_implementations.ArticleRetrofitService) bind com.alviren.mclaren.data.apis.article.api.ArticleService::class; singleOf(::com.alviren.mclaren.data.apis.article.api_implementations.ArticleRepositoryImpl) bind com.alviren.mclaren.data.apis.article.api.ArticleRepository::class }

// module ArticleNetworkModule
val ArticleNetworkModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_data_apis_article_di_ArticleNetworkModule
