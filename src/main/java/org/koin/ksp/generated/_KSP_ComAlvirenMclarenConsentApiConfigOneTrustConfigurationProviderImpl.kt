/*
 * Records that the consent configuration provider implementation, tagged DefaultModule, takes an
 * app id and a CDN location through their own dedicated types and is bound to its provider
 * interface.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(
    value = "com.alviren.mclaren.consent.api.config.OneTrustConfigurationProviderImpl",
    moduleTagId = "g9ryox:DefaultModule",
    dependencies = [
        "appId:com.alviren.mclaren.consent.api.di.OneTrustAppId",
        "cdnLocation:com.alviren.mclaren.consent.api.di.OneTrustCdnLocation"
    ],
    binds = ["com.alviren.mclaren.consent.api.config.OneTrustConfigurationProvider"]
)
public class _KSP_ComAlvirenMclarenConsentApiConfigOneTrustConfigurationProviderImpl
