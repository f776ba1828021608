/*
 * Binds FeedEntityDomainModelMapper to a single FeedEntityDomainModelMapperImpl in a Koin module
 * exposed by the presentation FeedModule.
 */
package org.koin.ksp.generated

import com.alviren.mclaren.presentation.feed.di.FeedModule
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * One shared mapper instance serves every lookup; it is created on the first request and then
 * reused.
 */
val com_alviren_mclaren_presentation_feed_di_FeedModule: org.koin.core.module.Module get() = module { singleOf(::com.alviren.mclaren.presentation.feed.model.impl.FeedEntityDomainModelMapperImpl) bind com.alviren.mclaren.presentation.feed.model.FeedEntityDomainModelMapper::class }

// module FeedModule
val FeedModule.module: org.koin.core.module.Module
    get() = com_alviren_mclaren_presentation_feed_di_FeedModule
