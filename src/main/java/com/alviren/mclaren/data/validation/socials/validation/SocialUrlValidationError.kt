package com.alviren.mclaren.data.validation.socials.validation

/**
 * Why [SocialUrlValidator] rejected a URL.
 */
enum class SocialUrlValidationError {
    /** No platform was given or resolved. */
    UnsupportedPlatform,

    /** The URL doesn't parse or has no host. */
    InvalidUrl,

    /** The host isn't one of the platform's. */
    UnsupportedHost,
}
