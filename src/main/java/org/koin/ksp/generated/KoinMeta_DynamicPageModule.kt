/*
 * Records the DynamicPageViewModel definition twice, once under a property named after each type
 * it binds (MVI and FeedInteractionHost), with identical annotation arguments. Its five
 * dependencies cover page content fetching, feed item navigation, feature flag checks, the
 * standings index and analytics.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * In each dependency, the text left of the colon is the constructor parameter and the right side
 * is the type that must be bound elsewhere. For example, feedNavigationHandler is typed
 * HandleFeedItemNavigationUseCase.
 */
@MetaDefinition(binds=["com.alviren.mclaren.mvi.MVI", "com.alviren.mclaren.presentation.feed.interaction.FeedInteractionHost"], dependencies=["fetchDynamicPageContentUseCase:com.alviren.mclaren.domain.feed.usecase.FetchDynamicPageContentUseCase", "feedNavigationHandler:com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase", "isFeatureEnabledUseCase:com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase", "getStandingsIndexUseCase:com.alviren.mclaren.domain.standings.GetStandingsIndexUseCase", "analytics:com.alviren.mclaren.domain.analytics.Analytics"], moduleTagId="rfcbez:ComAlvirenMclarenPresentationFeaturesDynamic_pageDiDynamicPageModule", value="com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageViewModel")
val _KSP_ComAlvirenMclarenMviMVI: Unit get() = Unit

/**
 * Any change to the binds or dependencies above must be copied here, because both entries describe
 * the same definition.
 */
@MetaDefinition(binds=["com.alviren.mclaren.mvi.MVI", "com.alviren.mclaren.presentation.feed.interaction.FeedInteractionHost"], dependencies=["fetchDynamicPageContentUseCase:com.alviren.mclaren.domain.feed.usecase.FetchDynamicPageContentUseCase", "feedNavigationHandler:com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase", "isFeatureEnabledUseCase:com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase", "getStandingsIndexUseCase:com.alviren.mclaren.domain.standings.GetStandingsIndexUseCase", "analytics:com.alviren.mclaren.domain.analytics.Analytics"], moduleTagId="rfcbez:ComAlvirenMclarenPresentationFeaturesDynamic_pageDiDynamicPageModule", value="com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageViewModel")
val _KSP_ComAlvirenMclarenPresentationFeedInteractionFeedInteractionHost: Unit get() = Unit
