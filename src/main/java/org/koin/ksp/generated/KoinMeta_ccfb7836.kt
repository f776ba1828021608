/*
 * Registers the configuration provider implementation in DefaultModule, bound to its own
 * interface. It is assembled from seven injected settings, such as the project token, base URL and
 * notification config.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Each setting parameter has its own distinct type from the api.di package, so no two of them are
 * resolved by the same key.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.bloomreach.api.config.BloomreachConfigurationProvider"],
    moduleTagId = "g9ryox:DefaultModule",
    value = "com.alviren.mclaren.bloomreach.api.config.BloomreachConfigurationProviderImpl",
    dependencies = [
        "projectToken:com.alviren.mclaren.bloomreach.api.di.BloomreachProjectToken",
        "baseUrl:com.alviren.mclaren.bloomreach.api.di.BloomreachBaseUrl",
        "automaticSessionTracking:com.alviren.mclaren.bloomreach.api.di.BloomreachAutomaticSessionTracking",
        "authorizationToken:com.alviren.mclaren.bloomreach.api.di.BloomreachAuthorizationToken",
        "pushSelfCheck:com.alviren.mclaren.bloomreach.api.di.BloomreachPushSelfCheck",
        "appId:com.alviren.mclaren.bloomreach.api.di.BloomreachAppId",
        "notificationConfig:com.alviren.mclaren.bloomreach.api.di.BloomreachNotificationConfig"
    ]
)
val _KSP_ComAlvirenMclarenBloomreachApiConfigBloomreachConfigurationProvider = Unit
