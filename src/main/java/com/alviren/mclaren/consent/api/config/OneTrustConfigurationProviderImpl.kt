package com.alviren.mclaren.consent.api.config

import org.koin.core.annotation.Single

@Single(binds = [OneTrustConfigurationProvider::class])
internal class OneTrustConfigurationProviderImpl(
    private val appId: String,
    private val cdnLocation: String,
) : OneTrustConfigurationProvider {
    /**
     * Builds a new instance on every read. Repeated reads compare equal because it is a data
     * class.
     */
    override val configuration: OneTrustConfiguration
        get() = OneTrustConfiguration(
            appId = appId,
            cdnLocation = cdnLocation,
        )
}
