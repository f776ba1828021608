/*
 * Registers the URL builder in the default module with no dependencies; both data use cases
 * require it.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(moduleTagId = "g9ryox:DefaultModule", value = "com.alviren.mclaren.domain.zalbetec.usecase.ZalbeTecUrlBuilder")
class _KSP_ComAlvirenMclarenDomainZalbetecUsecaseZalbeTecUrlBuilder
