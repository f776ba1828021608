/*
 * provideApiToken is a String definition under the feed ApiToken qualifier, read from
 * ConfigRepository, and an injection site must name that qualifier to reach it rather than another
 * String here.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideApiToken",
    binds = ["kotlin.String"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    qualifier = "com.alviren.mclaren.data.apis.feed.di.ApiToken",
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
class _KSP_ComAlvirenMclarenConfigProvideApiToken_Q_ComAlvirenMclarenDataApisFeedDiApiToken
