/*
 * Records EvratoExperienceListener as a definition of EvratoModule. It declares no extra bindings,
 * and its only dependency is a Logger named logger.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(dependencies = ["logger:com.alviren.mclaren.domain.logger.Logger"], moduleTagId = "q4la65:ComAlvirenMclarenPresentationEvratoDiEvratoModule", value = "com.alviren.mclaren.presentation.evrato.enviroment.EvratoExperienceListener")
class _KSP_ComAlvirenMclarenPresentationEvratoEnviromentEvratoExperienceListener
