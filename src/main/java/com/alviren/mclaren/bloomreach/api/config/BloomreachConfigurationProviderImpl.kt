/*
 * Builds the configuration from separately injected wrapper values, so each setting can be
 * supplied through dependency injection by its own type. Koin creates one instance and serves it
 * wherever the provider interface is requested. Each read of the configuration unwraps every
 * wrapper into its raw field.
 */
package com.alviren.mclaren.bloomreach.api.config

import com.alviren.mclaren.bloomreach.api.di.BloomreachAppId
import com.alviren.mclaren.bloomreach.api.di.BloomreachAuthorizationToken
import com.alviren.mclaren.bloomreach.api.di.BloomreachAutomaticSessionTracking
import com.alviren.mclaren.bloomreach.api.di.BloomreachBaseUrl
import com.alviren.mclaren.bloomreach.api.di.BloomreachNotificationConfig
import com.alviren.mclaren.bloomreach.api.di.BloomreachProjectToken
import com.alviren.mclaren.bloomreach.api.di.BloomreachPushSelfCheck
import org.koin.core.annotation.Single

/**
 * Registered as a single shared instance and also bound to the provider interface.
 */
@Single(binds = [BloomreachConfigurationProvider::class])
class BloomreachConfigurationProviderImpl(
    private val projectToken: BloomreachProjectToken,
    private val baseUrl: BloomreachBaseUrl,
    private val automaticSessionTracking: BloomreachAutomaticSessionTracking,
    private val authorizationToken: BloomreachAuthorizationToken,
    private val pushSelfCheck: BloomreachPushSelfCheck,
    private val appId: BloomreachAppId,
    private val notificationConfig: BloomreachNotificationConfig
) : BloomreachConfigurationProvider {
    /**
     * This is a getter, not a stored value, so each access builds a new object; repeated reads are
     * equal but not the same instance.
     */
    override val configuration: BloomreachConfiguration
        get() {
            // The push values are never null here, even though the configuration allows null for
            // them.
            val pushIconRes = notificationConfig.pushIconRes
            val pushAccentColor = notificationConfig.pushAccentColor
            return BloomreachConfiguration(
                projectToken = projectToken.value,
                baseUrl = baseUrl.value,
                automaticSessionTracking = automaticSessionTracking.value,
                authorizationToken = authorizationToken.value,
                pushSelfCheck = pushSelfCheck.value,
                appId = appId.value,
                pushIconRes = pushIconRes,
                pushAccentColor = pushAccentColor
            )
        }
}
