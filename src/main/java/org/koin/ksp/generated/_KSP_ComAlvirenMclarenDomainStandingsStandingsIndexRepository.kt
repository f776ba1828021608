/*
 * Registers StandingsIndexRepository in the standings module with an empty dependency list.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(moduleTagId = "1h1cc3:ComAlvirenMclarenDomainStandingsDiStandingsModule", value = "com.alviren.mclaren.domain.standings.StandingsIndexRepository")
class _KSP_ComAlvirenMclarenDomainStandingsStandingsIndexRepository
