/*
 * provideBloomreachBaseUrl binds a BloomreachBaseUrl wrapper from ConfigRepository, which keeps it
 * apart from the String base URL that the article definition supplies under a qualifier.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideBloomreachBaseUrl",
    binds = ["com.alviren.mclaren.bloomreach.api.di.BloomreachBaseUrl"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
class _KSP_ComAlvirenMclarenConfigProvideBloomreachBaseUrl
