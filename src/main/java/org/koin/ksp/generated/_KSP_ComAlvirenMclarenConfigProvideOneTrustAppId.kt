/*
 * provideOneTrustAppId binds the OneTrustAppId type from ConfigRepository, and the consent di
 * wrapper type keeps it distinct without a qualifier.
 */
package org.koin.ksp.generated

import androidx.compose.runtime.internal.StabilityInferred
import org.koin.meta.annotations.MetaDefinition

/** Tag: `s00cdq:ComAlvirenMclarenConfigConfigModule` */
@StabilityInferred(parameters = 1)
@MetaDefinition(
    value = "com.alviren.mclaren.config.provideOneTrustAppId",
    binds = ["com.alviren.mclaren.consent.api.di.OneTrustAppId"],
    dependencies = ["repository:com.alviren.mclaren.config.ConfigRepository"],
    moduleTagId = "s00cdq:ComAlvirenMclarenConfigConfigModule"
)
class _KSP_ComAlvirenMclarenConfigProvideOneTrustAppId
