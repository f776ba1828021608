/*
 * Names the standings module and gives it the id its definitions reference.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(id = "1h1cc3", value = "com.alviren.mclaren.domain.standings.di.StandingsModule")
class _KSP_ComAlvirenMclarenDomainStandingsDiStandingsModule
