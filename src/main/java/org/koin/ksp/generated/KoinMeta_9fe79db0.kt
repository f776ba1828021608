/*
 * Describes one view-model definition twice, once for each type it is bound to, so each binding
 * has its own named property to carry the annotation. Both entries list identical dependencies:
 * analytics, the login, sign-up and sign-out use cases, the club feed, the user profile flow, feed
 * navigation and a feature-flag check.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

// Koin compile-time metadata for the club view model, one entry per bound type.
@MetaDefinition(
    value = "com.alviren.mclaren.presentation.features.club.ClubViewModel",
    moduleTagId = "y8i7i0:ComAlvirenMclarenPresentationFeaturesClubDiClubModule",
    dependencies = ["analytics:com.alviren.mclaren.domain.analytics.Analytics", "loginUseCase:com.alviren.mclaren.domain.auth.usecase.LoginUseCase", "signUpUseCase:com.alviren.mclaren.domain.auth.usecase.SignupUseCase", "signOutUseCase:com.alviren.mclaren.domain.auth.usecase.SignOutUseCase", "clubFeedUseCase:com.alviren.mclaren.domain.feed.usecase.GetClubFeedUseCase", "userProfileUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase", "feedNavigationHandler:com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase", "isFeatureEnabledUseCase:com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase"],
    binds = ["com.alviren.mclaren.mvi.MVI", "com.alviren.mclaren.presentation.feed.interaction.FeedInteractionHost"]
)
/**
 * The name comes from the first bound type, MVI. The getter returns Unit and exists only to hold
 * the annotation.
 */
val `_KSP_ComAlvirenMclarenMviMVI`: Unit get() = Unit

@MetaDefinition(
    value = "com.alviren.mclaren.presentation.features.club.ClubViewModel",
    moduleTagId = "y8i7i0:ComAlvirenMclarenPresentationFeaturesClubDiClubModule",
    dependencies = ["analytics:com.alviren.mclaren.domain.analytics.Analytics", "loginUseCase:com.alviren.mclaren.domain.auth.usecase.LoginUseCase", "signUpUseCase:com.alviren.mclaren.domain.auth.usecase.SignupUseCase", "signOutUseCase:com.alviren.mclaren.domain.auth.usecase.SignOutUseCase", "clubFeedUseCase:com.alviren.mclaren.domain.feed.usecase.GetClubFeedUseCase", "userProfileUseCase:com.alviren.mclaren.domain.user.usecase.UserProfileFlowUseCase", "feedNavigationHandler:com.alviren.mclaren.domain.navigation.usecase.HandleFeedItemNavigationUseCase", "isFeatureEnabledUseCase:com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase"],
    binds = ["com.alviren.mclaren.mvi.MVI", "com.alviren.mclaren.presentation.feed.interaction.FeedInteractionHost"]
)
/**
 * This entry has the same arguments as the one above. Only the property name changes, and here it
 * comes from FeedInteractionHost.
 */
val `_KSP_ComAlvirenMclarenPresentationFeedInteractionFeedInteractionHost`: Unit get() = Unit
