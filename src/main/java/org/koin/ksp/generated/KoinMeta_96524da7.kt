/*
 * Registers OneTrustConfigurationProviderImpl under its interface in the default module, built
 * from an appId and a cdnLocation dependency, for Koin's annotation processing.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

// Koin compile-time metadata for the OneTrust configuration provider.
@MetaDefinition(
    value = "com.alviren.mclaren.consent.api.config.OneTrustConfigurationProviderImpl",
    moduleTagId = "g9ryox:DefaultModule",
    dependencies = ["appId:com.alviren.mclaren.consent.api.di.OneTrustAppId", "cdnLocation:com.alviren.mclaren.consent.api.di.OneTrustCdnLocation"],
    binds = ["com.alviren.mclaren.consent.api.config.OneTrustConfigurationProvider"]
)
val `_KSP_ComAlvirenMclarenConsentApiConfigOneTrustConfigurationProvider`: Unit get() = Unit
