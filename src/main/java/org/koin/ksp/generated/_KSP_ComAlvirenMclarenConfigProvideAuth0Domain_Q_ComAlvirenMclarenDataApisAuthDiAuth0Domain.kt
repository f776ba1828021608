/*
 * provideAuth0Domain supplies the domain String from ConfigRepository, and injection sites choose
 * it with the Auth0Domain qualifier rather than by type, since several definitions here bind
 * String.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideAuth0Domain",
    binds = ["kotlin.String"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    qualifier = "com.alviren.mclaren.data.apis.auth.di.Auth0Domain",
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
class _KSP_ComAlvirenMclarenConfigProvideAuth0Domain_Q_ComAlvirenMclarenDataApisAuthDiAuth0Domain
