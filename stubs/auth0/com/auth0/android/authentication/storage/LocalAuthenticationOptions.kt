// Stand-in for the Auth0 Android SDK 3.x (not served here): the device (biometric) authentication prompt settings.
package com.auth0.android.authentication.storage

/**
 * Texts and strength of the prompt shown before stored credentials are handed out.
 */
class LocalAuthenticationOptions private constructor(
    internal val title: String?,
    internal val description: String?,
    internal val authenticationLevel: AuthenticationLevel?,
    internal val negativeButtonText: String?,
    internal val enableDeviceCredentialFallback: Boolean,
) {
    class Builder {
        private var title: String? = null
        private var description: String? = null
        private var authenticationLevel: AuthenticationLevel? = null
        private var negativeButtonText: String? = null
        private var enableDeviceCredentialFallback: Boolean = false

        fun setTitle(title: String): Builder = apply { this.title = title }

        fun setDescription(description: String): Builder = apply { this.description = description }

        fun setAuthenticationLevel(authenticationLevel: AuthenticationLevel): Builder =
            apply { this.authenticationLevel = authenticationLevel }

        fun setNegativeButtonText(negativeButtonText: String): Builder =
            apply { this.negativeButtonText = negativeButtonText }

        fun setDeviceCredentialFallback(enableDeviceCredentialFallback: Boolean): Builder =
            apply { this.enableDeviceCredentialFallback = enableDeviceCredentialFallback }

        /**
         * A title never set is built here as null, unlike the Auth0 SDK, whose build() throws
         * IllegalArgumentException when no title is given.
         */
        fun build(): LocalAuthenticationOptions = LocalAuthenticationOptions(
            title,
            description,
            authenticationLevel,
            negativeButtonText,
            enableDeviceCredentialFallback,
        )
    }
}
