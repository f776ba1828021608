/*
 * Gives the domain layer the feed base URL by reading ApiConfig's baseUrl value on each call
 * rather than caching it.
 */
package com.alviren.mclaren.data.apis.feed.provider

import com.alviren.mclaren.data.toolkit.apiconfig.ApiConfig
import com.alviren.mclaren.domain.feed.provider.FeedConfigurationProvider
import org.koin.core.annotation.Single

@Single(binds = [FeedConfigurationProvider::class])
class FeedConfigurationProviderImpl(
    private val apiConfig: ApiConfig,
) : FeedConfigurationProvider {

    override fun getBaseUrl(): String = apiConfig.baseUrl.value
}
