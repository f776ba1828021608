/*
 * Records AccessBlockerModule under the short id aryjer, which definitions such as
 * AccessBlockerViewModel repeat before the colon in their moduleTagId.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaModule

@StabilityInferred(parameters = 1)
@MetaModule(
    value = "com.alviren.mclaren.presentation.features.access_blocker.di.AccessBlockerModule",
    id = "aryjer"
)
class _KSP_ComAlvirenMclarenPresentationFeaturesAccess_blockerDiAccessBlockerModule
