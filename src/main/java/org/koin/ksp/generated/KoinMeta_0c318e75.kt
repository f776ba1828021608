/*
 * Describes RacingViewModel in the racing module tag, bound to both MVI and FeedInteractionHost.
 * It is recorded twice with identical arguments, once for each bound type, and each property name
 * carries that bound type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Lists four dependencies, each as its parameter name then its type: the racing feed use case,
 * Analytics, a feed navigation handler and a feature flag check.
 */
@MetaDefinition(value = "com.alviren.mclaren.presentation.features.racing.RacingViewModel", binds = ["com.alviren.mclaren.mvi.MVI","com.alviren.mclaren.presentation.feed.interaction.FeedInteractionHost"], moduleTagId = "nvzvu0:ComAlvirenMclarenPresentationFeaturesRacingDiRacingModule", dependencies = ["racingFeedUseCase:com.alviren.mclaren.domain.feed.usecase.RacingFeedUseCase","analytics:com.alviren.mclaren.domain.analytics.Analytics","feedNavigationHandler:com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase","isFeatureEnabledUseCase:com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase"])
val _KSP_ComAlvirenMclarenMviMVI: Unit
    get() = Unit

/**
 * Repeats the definition above argument for argument. Only the property name differs, keyed to
 * FeedInteractionHost.
 */
@MetaDefinition(value = "com.alviren.mclaren.presentation.features.racing.RacingViewModel", binds = ["com.alviren.mclaren.mvi.MVI","com.alviren.mclaren.presentation.feed.interaction.FeedInteractionHost"], moduleTagId = "nvzvu0:ComAlvirenMclarenPresentationFeaturesRacingDiRacingModule", dependencies = ["racingFeedUseCase:com.alviren.mclaren.domain.feed.usecase.RacingFeedUseCase","analytics:com.alviren.mclaren.domain.analytics.Analytics","feedNavigationHandler:com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase","isFeatureEnabledUseCase:com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase"])
val _KSP_ComAlvirenMclarenPresentationFeedInteractionFeedInteractionHost: Unit
    get() = Unit
