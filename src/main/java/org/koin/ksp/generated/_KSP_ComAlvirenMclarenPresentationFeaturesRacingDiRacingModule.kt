/*
 * Marks RacingModule, id nvzvu0, which the definition tag of RacingViewModel carries.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(id = "nvzvu0", value =
    "com.alviren.mclaren.presentation.features.racing.di.RacingModule")
class _KSP_ComAlvirenMclarenPresentationFeaturesRacingDiRacingModule
