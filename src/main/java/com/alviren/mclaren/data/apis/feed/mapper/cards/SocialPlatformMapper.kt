/*
 * Maps a detected platform DTO, a URL and an optional video id to the domain SocialPlatform, with
 * one branch for each enum value and one for null.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.common.model.SocialPlatformDto
import com.alviren.mclaren.domain.common.model.SocialPlatform

object SocialPlatformMapper {
    /**
     * Helper function to create SocialPlatform from detected platform and validated URL
     */
    fun map(
        type: SocialPlatformDto?,
        url: String,
        videoId: String?,
    ): SocialPlatform = when (type) {
        // A missing videoId becomes an empty string instead of failing.
        SocialPlatformDto.YOUTUBE -> SocialPlatform.YouTube(
            url = url,
            videoId = videoId ?: "",
        )

        SocialPlatformDto.INSTAGRAM -> SocialPlatform.Instagram(
            url = url,
        )

        SocialPlatformDto.TWITTER -> SocialPlatform.Twitter(
            url = url,
        )

        // SocialMediaCardItemMapper passes a detectedPlatform that may be null, so such cards
        // still get a platform.
        null -> SocialPlatform.Twitter(url = url) // Default if platform undetected
    }
}
