/*
 * Holds the app id and CDN location for OneTrust setup.
 */
package com.alviren.mclaren.consent.api.config

data class OneTrustConfiguration(
    val appId: String,
    val cdnLocation: String,
)
