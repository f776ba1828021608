/*
 * Records DiscoverViewModel, bound to MVI, in module uxcbj2. Its only dependency is Analytics, the
 * smallest dependency list among the view models here.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

@StabilityInferred(parameters = 1)
@MetaDefinition(
    binds = ["com.alviren.mclaren.mvi.MVI"],
    value = "com.alviren.mclaren.presentation.features.discover.DiscoverViewModel",
    moduleTagId = "uxcbj2:ComAlvirenMclarenPresentationFeaturesDiscoverDiDiscoverModule",
    dependencies = ["analytics:com.alviren.mclaren.domain.analytics.Analytics"]
)
class _KSP_ComAlvirenMclarenPresentationFeaturesDiscoverDiscoverViewModel
