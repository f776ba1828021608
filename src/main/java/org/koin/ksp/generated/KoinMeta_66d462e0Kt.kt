/*
 * Describes one view model exposed under two types, the MVI contract and the feed interaction
 * host. Each entry binds one lookup key, so the same value, module and six dependencies appear in
 * both annotations, and each property name is built from the type it is keyed under. Any change to
 * the constructor has to be made to both entries in the same way, or the two records will
 * disagree.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Each dependency string is the parameter name, a colon, then the fully qualified type; for
 * example, useCase takes ActivityFeedUseCase.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.presentation.features.home.HomeViewModel",
    moduleTagId = "auyloq:ComAlvirenMclarenPresentationFeaturesHomeDiHomeModule",
    dependencies = [
        "useCase:com.alviren.mclaren.domain.feed.usecase.ActivityFeedUseCase",
        "analytics:com.alviren.mclaren.domain.analytics.Analytics",
        "isFeatureEnabledUseCase:com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase",
        "feedNavigationHandler:com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase",
        "setStandingsIndexUseCase:com.alviren.mclaren.domain.standings.SetStandingsIndexUseCase",
        "userProfileUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase"
    ],
    binds = [
        "com.alviren.mclaren.mvi.MVI",
        "com.alviren.mclaren.presentation.feed.interaction.FeedInteractionHost"
    ]
)
public val _KSP_ComAlvirenMclarenMviMVI: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.presentation.features.home.HomeViewModel",
    moduleTagId = "auyloq:ComAlvirenMclarenPresentationFeaturesHomeDiHomeModule",
    dependencies = [
        "useCase:com.alviren.mclaren.domain.feed.usecase.ActivityFeedUseCase",
        "analytics:com.alviren.mclaren.domain.analytics.Analytics",
        "isFeatureEnabledUseCase:com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase",
        "feedNavigationHandler:com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase",
        "setStandingsIndexUseCase:com.alviren.mclaren.domain.standings.SetStandingsIndexUseCase",
        "userProfileUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase"
    ],
    binds = [
        "com.alviren.mclaren.mvi.MVI",
        "com.alviren.mclaren.presentation.feed.interaction.FeedInteractionHost"
    ]
)
/**
 * This entry is keyed under FeedInteractionHost, so its name ends in that type instead of MVI.
 */
public val _KSP_ComAlvirenMclarenPresentationFeedInteractionFeedInteractionHost: Unit get() = Unit
