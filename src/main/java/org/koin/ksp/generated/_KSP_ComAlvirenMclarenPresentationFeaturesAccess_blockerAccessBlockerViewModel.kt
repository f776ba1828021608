/*
 * Records AccessBlockerViewModel, bound to MVI, in the module with id aryjer. Its constructor
 * dependencies are Analytics, GetAccessBlockerItemsUseCase, LoginUseCase and SignupUseCase, and
 * each is listed as a parameter name and a type.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

@StabilityInferred(parameters = 1)
@MetaDefinition(
    binds = ["com.alviren.mclaren.mvi.MVI"],
    value = "com.alviren.mclaren.presentation.features.access_blocker.AccessBlockerViewModel",
    moduleTagId = "aryjer:ComAlvirenMclarenPresentationFeaturesAccess_blockerDiAccessBlockerModule",
    dependencies = [
        "analytics:com.alviren.mclaren.domain.analytics.Analytics",
        "getAccessBlockerItemsUseCase:com.alviren.mclaren.domain.feed.usecase.GetAccessBlockerItemsUseCase",
        "loginUseCase:com.alviren.mclaren.domain.auth.usecase.LoginUseCase",
        "signupUseCase:com.alviren.mclaren.domain.auth.usecase.SignupUseCase"
    ]
)
class _KSP_ComAlvirenMclarenPresentationFeaturesAccess_blockerAccessBlockerViewModel
