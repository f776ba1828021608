/*
 * Closed set of link platforms, so when-expressions over it can be exhaustive.
 */
package com.alviren.mclaren.domain.common.model

sealed class SocialPlatform(open val url: String) {
    data class Instagram(override val url: String) : SocialPlatform(url)
    data class Twitter(override val url: String) : SocialPlatform(url)
    /**
     * YouTube additionally carries a video id beside the URL.
     */
    data class YouTube(override val url: String, val videoId: String) : SocialPlatform(url)
}
