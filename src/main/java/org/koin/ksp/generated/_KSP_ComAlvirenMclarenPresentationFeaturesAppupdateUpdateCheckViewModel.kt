/*
 * Records UpdateCheckViewModel, bound to MVI, in module 76t1t6. It depends on
 * AppUpdateCheckUseCase, under the parameter name appUpdateCheck, and on
 * DismissSuggestedUpdateUseCase.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

@StabilityInferred(parameters = 1)
@MetaDefinition(
    binds = ["com.alviren.mclaren.mvi.MVI"],
    value = "com.alviren.mclaren.presentation.features.appupdate.UpdateCheckViewModel",
    moduleTagId = "76t1t6:ComAlvirenMclarenPresentationFeaturesAppupdateDiAppUpdateModule",
    dependencies = [
        "appUpdateCheck:com.alviren.mclaren.domain.appupdate.usecase.AppUpdateCheckUseCase",
        "dismissSuggestedUpdateUseCase:com.alviren.mclaren.domain.appupdate.usecase.DismissSuggestedUpdateUseCase"
    ]
)
/**
 * Like the other view model entries here, the class is an empty carrier for its annotation.
 */
class _KSP_ComAlvirenMclarenPresentationFeaturesAppupdateUpdateCheckViewModel
