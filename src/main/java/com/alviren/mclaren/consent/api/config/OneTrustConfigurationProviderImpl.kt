/*
 * Builds the configuration from the injected app id and CDN location wrappers, and is registered
 * as a single instance bound to the provider interface. Each read of configuration creates a new
 * object.
 */
package com.alviren.mclaren.consent.api.config

import com.alviren.mclaren.consent.api.di.OneTrustAppId
import com.alviren.mclaren.consent.api.di.OneTrustCdnLocation
import org.koin.core.annotation.Single

@Single(binds = [OneTrustConfigurationProvider::class])
internal class OneTrustConfigurationProviderImpl(
    private val appId: OneTrustAppId,
    private val cdnLocation: OneTrustCdnLocation,
) : OneTrustConfigurationProvider {
    override val configuration: OneTrustConfiguration
        get() = OneTrustConfiguration(
            appId = appId.value,
            cdnLocation = cdnLocation.value,
        )
}
