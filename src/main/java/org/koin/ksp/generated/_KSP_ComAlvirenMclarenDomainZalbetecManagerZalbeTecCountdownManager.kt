/*
 * Declares the countdown manager in the default module, built from CalculateCountdownUseCase and a
 * TimeProvider, with no extra bound types.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(dependencies = ["calculateCountdownUseCase:com.alviren.mclaren.domain.feed.usecase.CalculateCountdownUseCase",
        "timeProvider:com.alviren.maclaren.domain.datetime.TimeProvider"], moduleTagId = "g9ryox:DefaultModule", value = "com.alviren.mclaren.domain.zalbetec.manager.ZalbeTecCountdownManager")
class _KSP_ComAlvirenMclarenDomainZalbetecManagerZalbeTecCountdownManager
