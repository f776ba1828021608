/*
 * Records for Koin that BloomreachConfigurationProviderImpl, in DefaultModule, is assembled from
 * seven separate values and exposed as BloomreachConfigurationProvider.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Each dependency has its own distinct type from the api.di package: project token, base URL,
 * session tracking, authorization token, push self check, app id and notification config. If any
 * one of them lacks a binding, this provider cannot resolve, and neither can
 * BloomreachSdkInitializerImpl, which needs it.
 */
@MetaDefinition(value = "com.alviren.mclaren.bloomreach.api.config.BloomreachConfigurationProviderImpl", moduleTagId = "g9ryox:DefaultModule", dependencies = arrayOf("projectToken:com.alviren.mclaren.bloomreach.api.di.BloomreachProjectToken", "baseUrl:com.alviren.mclaren.bloomreach.api.di.BloomreachBaseUrl", "automaticSessionTracking:com.alviren.mclaren.bloomreach.api.di.BloomreachAutomaticSessionTracking", "authorizationToken:com.alviren.mclaren.bloomreach.api.di.BloomreachAuthorizationToken", "pushSelfCheck:com.alviren.mclaren.bloomreach.api.di.BloomreachPushSelfCheck", "appId:com.alviren.mclaren.bloomreach.api.di.BloomreachAppId", "notificationConfig:com.alviren.mclaren.bloomreach.api.di.BloomreachNotificationConfig"), binds = arrayOf("com.alviren.mclaren.bloomreach.api.config.BloomreachConfigurationProvider"))
class _KSP_ComAlvirenMclarenBloomreachApiConfigBloomreachConfigurationProviderImpl {
}
