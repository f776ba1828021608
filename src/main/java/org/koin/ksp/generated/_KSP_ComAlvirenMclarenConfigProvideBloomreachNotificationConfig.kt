/*
 * Unlike its neighbours, provideBloomreachNotificationConfig lists no dependencies, so it is built
 * without ConfigRepository; it binds BloomreachNotificationConfig in the s00cdq module.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideBloomreachNotificationConfig",
    binds = ["com.alviren.mclaren.bloomreach.api.di.BloomreachNotificationConfig"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
class _KSP_ComAlvirenMclarenConfigProvideBloomreachNotificationConfig
