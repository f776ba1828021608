/*
 * Records MrcSignupViewModel as an MVI definition in the onboarding module tagged 11sita, the same
 * tag NotificationOnboardingViewModel carries. It depends on signup items, login and signup use
 * cases, a consent source and Analytics.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["com.alviren.mclaren.mvi.MVI"], dependencies = ["getMrcSignupItemsUseCase:com.alviren.mclaren.domain.feed.usecase.GetMrcSignupItemsUseCase",
    "loginUseCase:com.alviren.mclaren.domain.auth.usecase.LoginUseCase",
    "signupUseCase:com.alviren.mclaren.domain.auth.usecase.SignupUseCase",
    "consentDataSource:com.alviren.mclaren.consent.api.ConsentDataSource",
    "analytics:com.alviren.mclaren.domain.analytics.Analytics"], moduleTagId = "11sita:ComAlvirenMclarenPresentationFeaturesOnboardingDiOnboardingModule", value = "com.alviren.mclaren.presentation.features.onboarding.mrcsignup.MrcSignupViewModel")
class _KSP_ComAlvirenMclarenPresentationFeaturesOnboardingMrcsignupMrcSignupViewModel
