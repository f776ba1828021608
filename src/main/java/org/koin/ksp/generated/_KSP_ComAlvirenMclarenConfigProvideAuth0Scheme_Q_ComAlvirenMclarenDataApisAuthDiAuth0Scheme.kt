/*
 * provideAuth0Scheme binds a String from ConfigRepository under the Auth0Scheme qualifier,
 * alongside the audience, client id and domain definitions that use the same pattern.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideAuth0Scheme",
    binds = ["kotlin.String"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    qualifier = "com.alviren.mclaren.data.apis.auth.di.Auth0Scheme",
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
class _KSP_ComAlvirenMclarenConfigProvideAuth0Scheme_Q_ComAlvirenMclarenDataApisAuthDiAuth0Scheme
