/*
 * Marks ZalbeTecModule under the race_centre package, id qjnoqf, the module of ZalbeTecViewModel.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(id = "qjnoqf", value =
    "com.alviren.mclaren.presentation.features.race_centre.di.ZalbeTecModule")
class _KSP_ComAlvirenMclarenPresentationFeaturesRace_centreDiZalbeTecModule
