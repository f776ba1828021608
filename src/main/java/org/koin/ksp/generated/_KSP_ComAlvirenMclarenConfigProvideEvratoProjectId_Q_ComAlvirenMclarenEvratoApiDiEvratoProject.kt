package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideEvratoProjectId",
    binds = ["kotlin.String"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    qualifier = "com.alviren.mclaren.evrato.api.di.EvratoProject",
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
/**
 * The method is provideEvratoProjectId, but the qualifier is EvratoProject. Injection sites
 * must use EvratoProject, not a ProjectId name.
 */
class _KSP_ComAlvirenMclarenConfigProvideEvratoProjectId_Q_ComAlvirenMclarenEvratoApiDiEvratoProject
