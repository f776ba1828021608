// Stand-in for the engagement SDK core (not available here): the settings the app starts the SDK with.
package com.dorsalin.sdk.models

/**
 * [authorization] is a secret and is never logged or stored. [pushIcon] and [pushAccentColor] are
 * used for the notifications the SDK posts; null means the app icon and no colour.
 */
class DorsalinConfiguration(
    val projectToken: String,
    val baseURL: String,
    val authorization: String?,
    val automaticSessionTracking: Boolean,
    val pushIcon: Int?,
    val pushAccentColor: Int?,
    val applicationId: String,
)
