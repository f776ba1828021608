/*
 * Records DynamicPageViewModel in module rfcbez under both MVI and FeedInteractionHost. It depends
 * on FetchDynamicPageContentUseCase, feed item navigation, feature flags, Analytics and
 * GetStandingsIndexUseCase.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

@StabilityInferred(parameters = 1)
@MetaDefinition(
    binds = [
        "com.alviren.mclaren.mvi.MVI",
        "com.alviren.mclaren.presentation.feed.interaction.FeedInteractionHost"
    ],
    value = "com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageViewModel",
    moduleTagId = "rfcbez:ComAlvirenMclarenPresentationFeaturesDynamic_pageDiDynamicPageModule",
    dependencies = [
        "fetchDynamicPageContentUseCase:com.alviren.mclaren.domain.feed.usecase.FetchDynamicPageContentUseCase",
        "feedNavigationHandler:com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase",
        "isFeatureEnabledUseCase:com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase",
        "getStandingsIndexUseCase:com.alviren.mclaren.domain.standings.GetStandingsIndexUseCase",
        "analytics:com.alviren.mclaren.domain.analytics.Analytics"
    ]
)
/**
 * HomeViewModel takes the matching SetStandingsIndexUseCase, so the two standings use cases are
 * split between these two view models.
 */
class _KSP_ComAlvirenMclarenPresentationFeaturesDynamic_pageDynamicPageViewModel
