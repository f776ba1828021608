/*
 * Outcome of checking a social link: a usable URL, possibly flagged for short-link resolution, or
 * an error.
 */
package com.alviren.mclaren.data.validation.socials.validation

sealed class SocialUrlValidationResult {
    data class Valid(val normalizedUrl: String, val requiresResolution: Boolean = false) : SocialUrlValidationResult()
    data class Invalid(val error: SocialUrlValidationError) : SocialUrlValidationResult()
}
