/*
 * Serializable payload for a social media feed card, which extends the activity item attributes
 * payload and overrides its analytics field.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON keys that are absent decode as null.
 */
@Serializable()
data class SocialMediaCardPayloadDto(
    val title: String? = null,
    val type: com.alviren.mclaren.data.common.model.SocialPlatformDto? = null,
    val url: String? = null,
    val videoId: String? = null,
    override val analytics: com.alviren.mclaren.data.apis.feed.model.AnalyticsDto? = null
) : com.alviren.mclaren.data.apis.feed.model.cards.ActivityItemAttributesPayloadDto()
