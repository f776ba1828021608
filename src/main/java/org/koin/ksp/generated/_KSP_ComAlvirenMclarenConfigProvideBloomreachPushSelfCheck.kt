/*
 * provideBloomreachPushSelfCheck binds BloomreachPushSelfCheck from ConfigRepository in the s00cdq
 * module, and it is resolved by that wrapper type, not through a qualifier.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideBloomreachPushSelfCheck",
    binds = ["com.alviren.mclaren.bloomreach.api.di.BloomreachPushSelfCheck"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
class _KSP_ComAlvirenMclarenConfigProvideBloomreachPushSelfCheck
