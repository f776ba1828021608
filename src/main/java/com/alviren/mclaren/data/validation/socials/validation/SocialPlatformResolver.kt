/*
 * Picks a social platform for a link. An explicit type always wins. Otherwise the URL host
 * decides, by an exact or subdomain match against a fixed set of domains.
 */
package com.alviren.mclaren.data.validation.socials.validation

import com.alviren.mclaren.data.common.model.SocialPlatformDto

import java.net.URI

import org.koin.core.annotation.Single

@Single
class SocialPlatformResolver {
    fun resolve(type: SocialPlatformDto?, url: String): SocialPlatformDto? {
        if (type != null) return type
        // A malformed URL or one without a host, such as a relative path, gives null instead of
        // throwing.
        val host = runCatching { URI(url).host?.lowercase() }.getOrNull() ?: return null
        return when {
            matchesDomain(host, "youtube.com") || matchesDomain(host, "youtu.be") -> SocialPlatformDto.YOUTUBE
            matchesDomain(host, "instagram.com") -> SocialPlatformDto.INSTAGRAM
            matchesDomain(host, "twitter.com") || matchesDomain(host, "x.com") || matchesDomain(host, "t.co") -> SocialPlatformDto.TWITTER
            else -> null
        }
    }

    private fun matchesDomain(host: String, domain: String): Boolean =
        host == domain || host.endsWith(".$domain")

    companion object
}
