/*
 * provideBloomreachProjectToken reads ConfigRepository and binds the BloomreachProjectToken type;
 * it has no qualifier because the wrapper type already tells it apart from the other tokens.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideBloomreachProjectToken",
    binds = ["com.alviren.mclaren.bloomreach.api.di.BloomreachProjectToken"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
class _KSP_ComAlvirenMclarenConfigProvideBloomreachProjectToken
