/*
 * provideBloomreachAutomaticSessionTracking binds BloomreachAutomaticSessionTracking from
 * ConfigRepository; the wrapper type alone is the lookup key, so there is no qualifier, and the
 * setting shares the s00cdq module tag.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideBloomreachAutomaticSessionTracking",
    binds = ["com.alviren.mclaren.bloomreach.api.di.BloomreachAutomaticSessionTracking"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
class _KSP_ComAlvirenMclarenConfigProvideBloomreachAutomaticSessionTracking
