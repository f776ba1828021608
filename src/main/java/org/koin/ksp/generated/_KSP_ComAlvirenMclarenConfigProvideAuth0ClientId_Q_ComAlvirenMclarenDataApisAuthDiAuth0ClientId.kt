/*
 * provideAuth0ClientId binds a String from ConfigRepository under the Auth0ClientId qualifier;
 * asking for a String with any other auth qualifier reaches a different definition.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideAuth0ClientId",
    binds = ["kotlin.String"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    qualifier = "com.alviren.mclaren.data.apis.auth.di.Auth0ClientId",
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
class _KSP_ComAlvirenMclarenConfigProvideAuth0ClientId_Q_ComAlvirenMclarenDataApisAuthDiAuth0ClientId
