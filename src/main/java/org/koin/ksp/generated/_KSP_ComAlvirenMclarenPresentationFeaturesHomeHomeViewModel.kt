/*
 * Records HomeViewModel in module auyloq under both MVI and FeedInteractionHost. It depends on
 * ActivityFeedUseCase, Analytics, feature flags, feed item navigation, SetStandingsIndexUseCase
 * and UserProfileFlowUseCase.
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
    value = "com.alviren.mclaren.presentation.features.home.HomeViewModel",
    moduleTagId = "auyloq:ComAlvirenMclarenPresentationFeaturesHomeDiHomeModule",
    dependencies = [
        "useCase:com.alviren.mclaren.domain.feed.usecase.ActivityFeedUseCase",
        "analytics:com.alviren.mclaren.domain.analytics.Analytics",
        "isFeatureEnabledUseCase:com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase",
        "feedNavigationHandler:com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase",
        "setStandingsIndexUseCase:com.alviren.mclaren.domain.standings.SetStandingsIndexUseCase",
        "userProfileUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase"
    ]
)
/**
 * The feed use case is recorded under the generic parameter name useCase, and that name has to
 * match the constructor parameter exactly.
 */
class _KSP_ComAlvirenMclarenPresentationFeaturesHomeHomeViewModel
