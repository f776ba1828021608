/*
 * provideAuth0Audience is one of four auth definitions that each bind a String from
 * ConfigRepository, and this one is selected only by the Auth0Audience qualifier from the auth di
 * package.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideAuth0Audience",
    binds = ["kotlin.String"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    qualifier = "com.alviren.mclaren.data.apis.auth.di.Auth0Audience",
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
class _KSP_ComAlvirenMclarenConfigProvideAuth0Audience_Q_ComAlvirenMclarenDataApisAuthDiAuth0Audience
