/*
 * Records RacingViewModel in RacingModule. It is the only definition listed that is bound to two
 * types, MVI and FeedInteractionHost, so it can be resolved as either. Its dependencies are the
 * racing feed, analytics, feed navigation and a feature flag check.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["com.alviren.mclaren.mvi.MVI",
    "com.alviren.mclaren.presentation.feed.interaction.FeedInteractionHost"], dependencies = ["racingFeedUseCase:com.alviren.mclaren.domain.feed.usecase.RacingFeedUseCase",
    "analytics:com.alviren.mclaren.domain.analytics.Analytics",
    "feedNavigationHandler:com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase",
    "isFeatureEnabledUseCase:com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase"], moduleTagId = "nvzvu0:ComAlvirenMclarenPresentationFeaturesRacingDiRacingModule", value = "com.alviren.mclaren.presentation.features.racing.RacingViewModel")
class _KSP_ComAlvirenMclarenPresentationFeaturesRacingRacingViewModel
