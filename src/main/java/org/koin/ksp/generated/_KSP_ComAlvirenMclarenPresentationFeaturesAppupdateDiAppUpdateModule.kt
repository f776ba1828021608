/*
 * Records AppUpdateModule under id 76t1t6, the prefix used by the InAppUpdateHelper and
 * UpdateCheckViewModel entries.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaModule

@StabilityInferred(parameters = 1)
@MetaModule(
    value = "com.alviren.mclaren.presentation.features.appupdate.di.AppUpdateModule",
    id = "76t1t6"
)
class _KSP_ComAlvirenMclarenPresentationFeaturesAppupdateDiAppUpdateModule
