/*
 * Binds the configuration provider implementation to its provider interface in the default module.
 * Its host and projectId dependencies are both Strings, told apart by the qualifier after each _Q_
 * marker.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(binds = ["com.alviren.mclaren.dependencies.evrato.EvratoConfigurationProvider"], dependencies = ["host:kotlin.String_Q_ComAlvirenMclarenEvratoApiDiEvratoHost",
        "projectId:kotlin.String_Q_ComAlvirenMclarenEvratoApiDiEvratoProject"], moduleTagId = "g9ryox:DefaultModule", value = "com.alviren.mclaren.evrato.api.config.EvratoConfigurationProviderImpl")
class _KSP_ComAlvirenMclarenEvratoApiConfigEvratoConfigurationProviderImpl
