/*
 * Records InAppUpdateHelper in the module with id 76t1t6, AppUpdateModule. It is bound to no other
 * type, and its only dependency is an android.app.Activity named activity.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.presentation.features.appupdate.composable.InAppUpdateHelper",
    moduleTagId = "76t1t6:ComAlvirenMclarenPresentationFeaturesAppupdateDiAppUpdateModule",
    dependencies = ["activity:android.app.Activity"]
)
class _KSP_ComAlvirenMclarenPresentationFeaturesAppupdateComposableInAppUpdateHelper
