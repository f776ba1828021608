// Stand-in for the Auth0 Android SDK 3.x (not served here): the strength of the device authentication asked for.
package com.auth0.android.authentication.storage

/**
 * Only STRONG exists here; the Auth0 SDK's AuthenticationLevel also has WEAK and
 * DEVICE_CREDENTIAL.
 */
enum class AuthenticationLevel {
    STRONG,
}
