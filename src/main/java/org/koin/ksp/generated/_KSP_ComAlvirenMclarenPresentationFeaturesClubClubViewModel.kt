/*
 * Records ClubViewModel in module y8i7i0 under two types, MVI and FeedInteractionHost, so a lookup
 * by either type reaches this one definition. Its eight dependencies cover analytics, login,
 * signup and sign-out, the club feed, the user profile flow, feed item navigation and feature flag
 * checks.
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
    value = "com.alviren.mclaren.presentation.features.club.ClubViewModel",
    moduleTagId = "y8i7i0:ComAlvirenMclarenPresentationFeaturesClubDiClubModule",
    dependencies = [
        "analytics:com.alviren.mclaren.domain.analytics.Analytics",
        "loginUseCase:com.alviren.mclaren.domain.auth.usecase.LoginUseCase",
        "signUpUseCase:com.alviren.mclaren.domain.auth.usecase.SignupUseCase",
        "signOutUseCase:com.alviren.mclaren.domain.auth.usecase.SignOutUseCase",
        "clubFeedUseCase:com.alviren.mclaren.domain.feed.usecase.GetClubFeedUseCase",
        "userProfileUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase",
        "feedNavigationHandler:com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase",
        "isFeatureEnabledUseCase:com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase"
    ]
)
/**
 * The parameter names are recorded exactly as the constructor spells them, for example
 * signUpUseCase and signOutUseCase, and a changed constructor name would need the same change in
 * this list.
 */
class _KSP_ComAlvirenMclarenPresentationFeaturesClubClubViewModel
