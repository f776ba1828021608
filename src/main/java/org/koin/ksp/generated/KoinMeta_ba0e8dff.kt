/*
 * Registers the update-check view model under the app update module, bound as the MVI type. It is
 * built from two use cases: one that checks for an app update and one that dismisses a suggested
 * update.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    binds = ["com.alviren.mclaren.mvi.MVI"],
    moduleTagId = "76t1t6:ComAlvirenMclarenPresentationFeaturesAppupdateDiAppUpdateModule",
    value = "com.alviren.mclaren.presentation.features.appupdate.UpdateCheckViewModel",
    dependencies = [
        "appUpdateCheck:com.alviren.mclaren.domain.appupdate.usecase.AppUpdateCheckUseCase",
        "dismissSuggestedUpdateUseCase:com.alviren.mclaren.domain.appupdate.usecase.DismissSuggestedUpdateUseCase"
    ]
)
val _KSP_ComAlvirenMclarenMviMVI = Unit
