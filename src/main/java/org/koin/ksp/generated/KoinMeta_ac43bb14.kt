/*
 * Declares the definitions of the consent module named by its moduleTagId: an SDK instance built
 * by a provider function, a consent data source and a category mapper. The entries chain together,
 * because the data source's otSDK and categoryMapper parameters are resolved by the types that the
 * other two entries bind.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Here value names a top-level function rather than a class, and its only input is the Android
 * Context.
 */
@MetaDefinition(
    binds = ["com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK"],
    moduleTagId = "ba5m6j:ComAlvirenMclarenConsentOnetrustDiOneTrustConsentModule",
    value = "com.alviren.mclaren.consent.onetrust.di.provideOneTrustSDK",
    dependencies = ["context:android.content.Context"]
)
val _KSP_ComOnetrustOtpublishersHeadlessPublicOTPublishersHeadlessSDK = Unit

/**
 * Of the five parameters, configurationProvider and logger are the only ones that no entry in this
 * file binds.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.consent.api.ConsentDataSource"],
    moduleTagId = "ba5m6j:ComAlvirenMclarenConsentOnetrustDiOneTrustConsentModule",
    value = "com.alviren.mclaren.consent.onetrust.OneTrustConsentDataSource",
    dependencies = [
        "context:android.content.Context",
        "otSDK:com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK",
        "configurationProvider:com.alviren.mclaren.consent.api.config.OneTrustConfigurationProvider",
        "categoryMapper:com.alviren.mclaren.consent.onetrust.CategoryMapper",
        "logger:com.alviren.mclaren.domain.logger.Logger"
    ]
)
val _KSP_ComAlvirenMclarenConsentApiConsentDataSource = Unit

@MetaDefinition(
    binds = ["com.alviren.mclaren.consent.onetrust.CategoryMapper"],
    moduleTagId = "ba5m6j:ComAlvirenMclarenConsentOnetrustDiOneTrustConsentModule",
    value = "com.alviren.mclaren.consent.onetrust.OneTrustCategoryMapper"
)
val _KSP_ComAlvirenMclarenConsentOnetrustCategoryMapper = Unit
