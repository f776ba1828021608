/*
 * Declares LoadZalbeTecDataUseCase in the default module. It is resolvable as SuspendingUseCase
 * and built from the same repository and URL builder pair as the session fetch.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["com.alviren.mclaren.usecase.SuspendingUseCase"], dependencies = ["repository:com.alviren.mclaren.domain.zalbetec.repository.ZalbeTecRepository",
        "urlBuilder:com.alviren.mclaren.domain.zalbetec.usecase.ZalbeTecUrlBuilder"], moduleTagId = "g9ryox:DefaultModule", value = "com.alviren.mclaren.domain.zalbetec.usecase.LoadZalbeTecDataUseCase")
class _KSP_ComAlvirenMclarenDomainZalbetecUsecaseLoadZalbeTecDataUseCase
