/*
 * Records OnboardingModule under id 11sita, which both GuestUserConfirmationViewModel and
 * LandingViewModel use as their moduleTagId prefix.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaModule

@StabilityInferred(parameters = 1)
@MetaModule(
    value = "com.alviren.mclaren.presentation.features.onboarding.di.OnboardingModule",
    id = "11sita"
)
class _KSP_ComAlvirenMclarenPresentationFeaturesOnboardingDiOnboardingModule
