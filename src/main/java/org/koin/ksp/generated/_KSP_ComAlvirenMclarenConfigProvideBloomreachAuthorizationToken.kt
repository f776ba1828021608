/*
 * provideBloomreachAuthorizationToken reads ConfigRepository and binds the
 * BloomreachAuthorizationToken wrapper in the s00cdq module, so consumers ask for that type and
 * not for a plain String.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideBloomreachAuthorizationToken",
    binds = ["com.alviren.mclaren.bloomreach.api.di.BloomreachAuthorizationToken"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
class _KSP_ComAlvirenMclarenConfigProvideBloomreachAuthorizationToken
