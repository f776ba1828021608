/*
 * provideBloomreachAppId yields the BloomreachAppId type from ConfigRepository; that type is
 * distinct, so the binding needs no qualifier, unlike the String providers.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideBloomreachAppId",
    binds = ["com.alviren.mclaren.bloomreach.api.di.BloomreachAppId"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
class _KSP_ComAlvirenMclarenConfigProvideBloomreachAppId
