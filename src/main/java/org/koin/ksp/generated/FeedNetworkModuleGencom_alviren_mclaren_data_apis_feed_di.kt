/*
 * Supplies the feed data layer as two singletons in a Koin module exposed by FeedNetworkModule:
 * FeedRetrofitService for FeedService and FeedRepositoryImpl for FeedRepository.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.data.apis.feed.di.FeedNetworkModule
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * This module has the same shape as the article network module: two singleOf definitions separated
 * by a semicolon. Each is bound to its interface, so callers can ask for the interface rather than
 * the implementation.
 */
val com_alviren_mclaren_data_apis_feed_di_FeedNetworkModule: org.koin.core.module.Module get() = module { singleOf(::com.alviren.mclaren.data.apis.feed.api_implementations.FeedRetrofitService) bind com.alviren.mclaren.data.apis.feed.api.FeedService::class; singleOf(::com.alviren.mclaren.data.apis.feed.api_implementations.FeedRepositoryImpl) bind com.alviren.mclaren.data.apis.feed.api.FeedRepository::class }

// module FeedNetworkModule
val FeedNetworkModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_data_apis_feed_di_FeedNetworkModule
