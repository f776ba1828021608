/*
 * Bundles the tokens, base URL, app id and push options into one immutable value, and four
 * settings fall back to defaults when omitted.
 */
package com.alviren.mclaren.bloomreach.api.config

data class BloomreachConfiguration(
    val projectToken: String,
    val baseUrl: String,
    val automaticSessionTracking: Boolean = false,
    val authorizationToken: String,
    val pushSelfCheck: Boolean = true,
    val appId: String,
    val pushIconRes: Int? = null,
    val pushAccentColor: Int? = null
)
