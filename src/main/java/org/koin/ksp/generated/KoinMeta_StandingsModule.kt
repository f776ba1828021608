/*
 * Records one Koin definition under the StandingsModule tag: SetStandingsIndexUseCase, bound as
 * UseCase and built from a StandingsIndexRepository.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds=["com.alviren.mclaren.usecase.UseCase"], dependencies=["repository:com.alviren.mclaren.domain.standings.StandingsIndexRepository"], moduleTagId="1h1cc3:ComAlvirenMclarenDomainStandingsDiStandingsModule", value="com.alviren.mclaren.domain.standings.SetStandingsIndexUseCase")
val _KSP_ComAlvirenMclarenUsecaseUseCase: Unit get() = Unit
