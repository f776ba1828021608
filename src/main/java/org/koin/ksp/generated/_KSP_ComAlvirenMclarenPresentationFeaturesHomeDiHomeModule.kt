/*
 * Records HomeModule under id auyloq, the prefix in HomeViewModel's moduleTagId.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaModule

@StabilityInferred(parameters = 1)
@MetaModule(
    value = "com.alviren.mclaren.presentation.features.home.di.HomeModule",
    id = "auyloq"
)
class _KSP_ComAlvirenMclarenPresentationFeaturesHomeDiHomeModule
