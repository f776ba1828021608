/*
 * Records a configuration provider built from two qualified String values, a host and a project
 * id. It is tagged to DefaultModule rather than to a named module class.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.evrato.api.config.EvratoConfigurationProviderImpl",
    moduleTagId = "g9ryox:DefaultModule",
    dependencies = [
        "host:kotlin.String_Q_ComAlvirenMclarenEvratoApiDiEvratoHost",
        "projectId:kotlin.String_Q_ComAlvirenMclarenEvratoApiDiEvratoProject"
    ],
    binds = [
        "com.alviren.mclaren.dependencies.evrato.EvratoConfigurationProvider"
    ]
)
public val _KSP_ComAlvirenMclarenDependenciesEvratoEvratoConfigurationProvider: Unit get() = Unit
