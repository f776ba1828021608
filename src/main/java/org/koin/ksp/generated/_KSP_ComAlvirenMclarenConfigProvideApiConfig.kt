/*
 * provideApiConfig reads ConfigRepository and yields an ApiConfig in the s00cdq module; the bound
 * type is distinct, so no qualifier is needed to select it.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideApiConfig",
    binds = ["com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
class _KSP_ComAlvirenMclarenConfigProvideApiConfig
