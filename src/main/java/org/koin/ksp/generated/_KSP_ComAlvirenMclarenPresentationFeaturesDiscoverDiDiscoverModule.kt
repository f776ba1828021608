/*
 * Records DiscoverModule under id uxcbj2, the prefix in DiscoverViewModel's moduleTagId.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaModule

@StabilityInferred(parameters = 1)
@MetaModule(
    value = "com.alviren.mclaren.presentation.features.discover.di.DiscoverModule",
    id = "uxcbj2"
)
class _KSP_ComAlvirenMclarenPresentationFeaturesDiscoverDiDiscoverModule
