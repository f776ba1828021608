/*
 * Names the web domain module and the id its definitions carry.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaModule

@MetaModule(id = "ri1cqx", value = "com.alviren.mclaren.domain.web.di.WebDomainModule")
class _KSP_ComAlvirenMclarenDomainWebDiWebDomainModule
