package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideEvratoStaticHost",
    binds = ["kotlin.String"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    qualifier = "com.alviren.mclaren.evrato.api.di.EvratoHost",
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
/**
 * provideEvratoStaticHost is bound under the EvratoHost qualifier. Consumers must ask for
 * EvratoHost, not a StaticHost name.
 */
class _KSP_ComAlvirenMclarenConfigProvideEvratoStaticHost_Q_ComAlvirenMclarenEvratoApiDiEvratoHost
