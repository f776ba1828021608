/*
 * Places GetStandingsIndexUseCase in the standings module. It is bound to the plain UseCase type
 * and has a StandingsIndexRepository parameter named repository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["com.alviren.mclaren.usecase.UseCase"], dependencies = ["repository:com.alviren.mclaren.domain.standings.StandingsIndexRepository"], moduleTagId = "1h1cc3:ComAlvirenMclarenDomainStandingsDiStandingsModule", value = "com.alviren.mclaren.domain.standings.GetStandingsIndexUseCase")
class _KSP_ComAlvirenMclarenDomainStandingsGetStandingsIndexUseCase
