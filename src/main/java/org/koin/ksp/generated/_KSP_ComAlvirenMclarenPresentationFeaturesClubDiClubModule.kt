/*
 * Records ClubModule under id y8i7i0, the prefix in ClubViewModel's moduleTagId.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaModule

@StabilityInferred(parameters = 1)
@MetaModule(
    value = "com.alviren.mclaren.presentation.features.club.di.ClubModule",
    id = "y8i7i0"
)
class _KSP_ComAlvirenMclarenPresentationFeaturesClubDiClubModule
