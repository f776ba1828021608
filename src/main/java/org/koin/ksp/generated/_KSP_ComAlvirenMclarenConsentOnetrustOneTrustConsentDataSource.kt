/*
 * Records the consent data source in the consent module, bound as ConsentDataSource, the type
 * ConsentInitializer asks for as consentDataSource.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Its SDK, configuration provider and CategoryMapper dependencies match the binds recorded by
 * other entries in this package, alongside a Context and a Logger.
 */
@MetaDefinition(
    value = "com.alviren.mclaren.consent.onetrust.OneTrustConsentDataSource",
    moduleTagId = "ba5m6j:ComAlvirenMclarenConsentOnetrustDiOneTrustConsentModule",
    dependencies = [
        "context:android.content.Context",
        "otSDK:com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK",
        "configurationProvider:com.alviren.mclaren.consent.api.config.OneTrustConfigurationProvider",
        "categoryMapper:com.alviren.mclaren.consent.onetrust.CategoryMapper",
        "logger:com.alviren.mclaren.domain.logger.Logger"
    ],
    binds = ["com.alviren.mclaren.consent.api.ConsentDataSource"]
)
public class _KSP_ComAlvirenMclarenConsentOnetrustOneTrustConsentDataSource
