/*
 * provideAccountId supplies a kotlin.String from ConfigRepository, and only the
 * BrightcoveAccountId qualifier tells it apart from the other String definitions in this module.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideAccountId",
    binds = ["kotlin.String"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    qualifier = "com.alviren.mclaren.data.toolkit.video.di.BrightcoveAccountId",
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
/**
 * The name is the value path with segments capitalized and joined, then _Q_, then the qualifier
 * path joined the same way.
 */
class _KSP_ComAlvirenMclarenConfigProvideAccountId_Q_ComAlvirenMclarenDataToolkitVideoDiBrightcoveAccountId
