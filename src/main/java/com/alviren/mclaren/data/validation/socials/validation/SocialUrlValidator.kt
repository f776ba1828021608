/*
 * Checks that a link's host fits the chosen platform and returns a typed result. For Twitter,
 * x.com hosts are rebuilt onto twitter.com, and t.co links pass but are marked as needing
 * resolution. The companion helpers detect t.co links and strip amp= query parameters from them
 * using the same host rule.
 */
package com.alviren.mclaren.data.validation.socials.validation

import com.alviren.mclaren.data.common.model.SocialPlatformDto

import java.net.URI

import org.koin.core.annotation.Single

@Single
class SocialUrlValidator {
    /**
     * Validates [url] against the expected host for [platform].
     * x.com links are rewritten to twitter.com; t.co short links are flagged
     * as requiring resolution.
     */
    fun validate(url: String, platform: SocialPlatformDto?): SocialUrlValidationResult {
        // A null platform is rejected before parsing, so a bad URL with no platform reports
        // UnsupportedPlatform rather than InvalidUrl.
        platform ?: return SocialUrlValidationResult.Invalid(SocialUrlValidationError.UnsupportedPlatform)

        val uri = runCatching { URI(url) }.getOrNull()
        val host = uri?.host?.lowercase()
        if (uri == null || host == null) {
            return SocialUrlValidationResult.Invalid(SocialUrlValidationError.InvalidUrl)
        }

        return when (platform) {
            SocialPlatformDto.YOUTUBE -> {
                if (matchesDomain(host, "youtube.com") || matchesDomain(host, "youtu.be")) {
                    SocialUrlValidationResult.Valid(url)
                } else {
                    SocialUrlValidationResult.Invalid(SocialUrlValidationError.UnsupportedHost)
                }
            }
            SocialPlatformDto.INSTAGRAM -> {
                if (matchesDomain(host, "instagram.com")) {
                    SocialUrlValidationResult.Valid(url)
                } else {
                    SocialUrlValidationResult.Invalid(SocialUrlValidationError.UnsupportedHost)
                }
            }
            SocialPlatformDto.TWITTER -> {
                when {
                    matchesDomain(host, "twitter.com") -> SocialUrlValidationResult.Valid(url)
                    matchesDomain(host, "x.com") -> {
                        // The original-case host is used, with a case-insensitive replace, so
                        // "Mobile.X.com" becomes "Mobile.twitter.com". The multi-argument URI
                        // constructor re-quotes the components.
                        val normalized = uri.host
                            ?.replace("x.com", "twitter.com", ignoreCase = true)
                            ?.let { newHost ->
                                URI(uri.scheme, uri.userInfo, newHost, uri.port, uri.path, uri.query, uri.fragment).toString()
                            }
                            ?: uri.toString()
                        SocialUrlValidationResult.Valid(normalized)
                    }
                    // The URL is kept as given. requiresResolution marks that the destination
                    // behind the short link has not been checked here.
                    matchesDomain(host, "t.co") -> SocialUrlValidationResult.Valid(url, requiresResolution = true)
                    else -> SocialUrlValidationResult.Invalid(SocialUrlValidationError.UnsupportedHost)
                }
            }
        }
    }

    companion object {
        /**
         * Uses the same subdomain rule as validate, but unparsable or host-less input simply
         * returns false.
         */
        fun isTwitterShortUrl(url: String): Boolean {
            val host = runCatching { URI(url).host?.lowercase() }.getOrNull() ?: return false
            return matchesDomain(host, "t.co")
        }

        private fun matchesDomain(host: String, domain: String): Boolean =
            host == domain || host.endsWith(".$domain")

        /** Removes `amp=` parameters from the query of t.co URLs. */
        fun normalizeShortUrl(url: String): String {
            // Unparsable, host-less or non-t.co URLs come back exactly as passed in, without being
            // rebuilt.
            val uri = runCatching { URI(url) }.getOrNull() ?: return url
            val host = uri.host?.lowercase() ?: return url
            if (!matchesDomain(host, "t.co")) return url
            // "a=1&amp=2" becomes "a=1". "amp=1" alone leaves null, so the rebuilt URL has no "?".
            val query = uri.query?.takeIf { it.isNotEmpty() }
                ?.split("&")
                ?.filterNot { param -> param.startsWith("amp=") }
                ?.joinToString("&")
                ?.takeIf { it.isNotEmpty() }
            // Scheme, user info, host, port, path and fragment are kept, and only the query
            // changes, although the components go through URI quoting again.
            return URI(
                uri.scheme,
                uri.userInfo,
                uri.host,
                uri.port,
                uri.path,
                query,
                uri.fragment
            ).toString()
        }
    }
}
