/*
 * providePolicyKey shares the video di package with provideAccountId, and both bind String from
 * ConfigRepository, separated only by the BrightcovePolicyKey and BrightcoveAccountId qualifiers.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.providePolicyKey",
    binds = ["kotlin.String"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    qualifier = "com.alviren.mclaren.data.toolkit.video.di.BrightcovePolicyKey",
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
class _KSP_ComAlvirenMclarenConfigProvidePolicyKey_Q_ComAlvirenMclarenDataToolkitVideoDiBrightcovePolicyKey
