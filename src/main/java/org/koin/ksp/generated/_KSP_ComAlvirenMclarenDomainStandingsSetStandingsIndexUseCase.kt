/*
 * Counterpart of the getter: SetStandingsIndexUseCase is also bound to the plain UseCase type and
 * receives the same repository type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["com.alviren.mclaren.usecase.UseCase"], dependencies = ["repository:com.alviren.mclaren.domain.standings.StandingsIndexRepository"], moduleTagId = "1h1cc3:ComAlvirenMclarenDomainStandingsDiStandingsModule", value = "com.alviren.mclaren.domain.standings.SetStandingsIndexUseCase")
class _KSP_ComAlvirenMclarenDomainStandingsSetStandingsIndexUseCase
