/*
 * Records LandingViewModel, bound to MVI, in module 11sita. It depends on Analytics,
 * GetLandingItemsUseCase, LoginUseCase and SignupUseCase, which matches AccessBlockerViewModel's
 * list except for the items use case.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

@StabilityInferred(parameters = 1)
@MetaDefinition(
    binds = ["com.alviren.mclaren.mvi.MVI"],
    value = "com.alviren.mclaren.presentation.features.onboarding.landing.LandingViewModel",
    moduleTagId = "11sita:ComAlvirenMclarenPresentationFeaturesOnboardingDiOnboardingModule",
    dependencies = [
        "analytics:com.alviren.mclaren.domain.analytics.Analytics",
        "getLandingItemsUseCase:com.alviren.mclaren.domain.feed.usecase.GetLandingItemsUseCase",
        "loginUseCase:com.alviren.mclaren.domain.auth.usecase.LoginUseCase",
        "signupUseCase:com.alviren.mclaren.domain.auth.usecase.SignupUseCase"
    ]
)
class _KSP_ComAlvirenMclarenPresentationFeaturesOnboardingLandingLandingViewModel
