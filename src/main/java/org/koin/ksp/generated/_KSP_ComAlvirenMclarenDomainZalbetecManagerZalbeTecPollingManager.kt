/*
 * Declares the polling manager in the default module. Besides the session-fetching use case, it
 * takes a ParseIsoDurationUseCase named parseIsoDuration, and it binds no further types.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Depends on FetchZalbeTecSessionUseCase, which in turn needs ZalbeTecRepository and
 * ZalbeTecUrlBuilder.
 */
@MetaDefinition(dependencies = ["fetchSessionUseCase:com.alviren.mclaren.domain.zalbetec.usecase.FetchZalbeTecSessionUseCase",
        "parseIsoDuration:com.alviren.mclaren.domain.feed.usecase.ParseIsoDurationUseCase"], moduleTagId = "g9ryox:DefaultModule", value = "com.alviren.mclaren.domain.zalbetec.manager.ZalbeTecPollingManager")
class _KSP_ComAlvirenMclarenDomainZalbetecManagerZalbeTecPollingManager
