package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.common.model.SocialPlatformDto
import com.alviren.mclaren.domain.common.model.SocialPlatform

/**
 * The when has no else branch, so a new SocialPlatformDto value fails to compile until it is
 * mapped here.
 */
object SocialPlatformMapper {
    /**
     * Helper function to create SocialPlatform from detected platform and validated URL
     */
    fun map(
        type: SocialPlatformDto?,
        url: String,
        videoId: String?,
    ): SocialPlatform = when (type) {
        // A missing videoId becomes an empty string.
        SocialPlatformDto.YOUTUBE -> SocialPlatform.YouTube(
            videoUrl = url,
            videoId = videoId ?: "",
        )

        SocialPlatformDto.INSTAGRAM -> SocialPlatform.Instagram(
            postUrl = url,
        )

        SocialPlatformDto.TWITTER -> SocialPlatform.Twitter(
            postUrl = url,
        )

        null -> SocialPlatform.Twitter(postUrl = url) // Default if platform undetected
    }
}
