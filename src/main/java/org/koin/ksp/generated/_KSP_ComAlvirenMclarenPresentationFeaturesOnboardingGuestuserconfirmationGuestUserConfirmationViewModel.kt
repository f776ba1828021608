/*
 * Records GuestUserConfirmationViewModel, bound to MVI, in module 11sita. It needs only Analytics
 * and SignupUseCase, the same SignupUseCase type that LandingViewModel also takes.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

@StabilityInferred(parameters = 1)
@MetaDefinition(
    binds = ["com.alviren.mclaren.mvi.MVI"],
    value = "com.alviren.mclaren.presentation.features.onboarding.guestuserconfirmation.GuestUserConfirmationViewModel",
    moduleTagId = "11sita:ComAlvirenMclarenPresentationFeaturesOnboardingDiOnboardingModule",
    dependencies = [
        "analytics:com.alviren.mclaren.domain.analytics.Analytics",
        "signupUseCase:com.alviren.mclaren.domain.auth.usecase.SignupUseCase"
    ]
)
class _KSP_ComAlvirenMclarenPresentationFeaturesOnboardingGuestuserconfirmationGuestUserConfirmationViewModel
