/*
 * Interface that lets callers get a base URL without knowing its source.
 */
package com.alviren.mclaren.domain.feed.provider

interface FeedConfigurationProvider {
    /**
     * Returns a non-null String.
     */
    fun getBaseUrl(): String
}
