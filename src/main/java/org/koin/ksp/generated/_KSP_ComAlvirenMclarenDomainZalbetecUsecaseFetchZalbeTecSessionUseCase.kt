/*
 * Declares the session-fetch use case in the default module, also exposed as SuspendingUseCase.
 * Its repository and URL builder are injected under the names repository and urlBuilder.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Same dependencies as LoadZalbeTecDataUseCase, and both of them need ZalbeTecUrlBuilder.
 */
@MetaDefinition(binds = ["com.alviren.mclaren.usecase.SuspendingUseCase"], dependencies = ["repository:com.alviren.mclaren.domain.zalbetec.repository.ZalbeTecRepository",
        "urlBuilder:com.alviren.mclaren.domain.zalbetec.usecase.ZalbeTecUrlBuilder"], moduleTagId = "g9ryox:DefaultModule", value = "com.alviren.mclaren.domain.zalbetec.usecase.FetchZalbeTecSessionUseCase")
class _KSP_ComAlvirenMclarenDomainZalbetecUsecaseFetchZalbeTecSessionUseCase
