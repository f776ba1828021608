/*
 * provideOneTrustCdnLocation reads ConfigRepository and binds OneTrustCdnLocation in the s00cdq
 * module; it pairs with the app id definition and is also looked up by its own wrapper type.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideOneTrustCdnLocation",
    binds = ["com.alviren.mclaren.consent.api.di.OneTrustCdnLocation"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
class _KSP_ComAlvirenMclarenConfigProvideOneTrustCdnLocation
