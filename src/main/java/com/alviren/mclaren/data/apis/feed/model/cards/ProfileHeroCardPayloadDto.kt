/*
 * Describes the serializable payload of a profile hero card: three optional images plus analytics,
 * as a subtype of the shared activity item payload.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

/**
 * As with the other card payloads, null defaults let absent JSON fields decode without error.
 */
@Serializable
data class ProfileHeroCardPayloadDto(
    val background: ImageDto? = null,
    val mrcLogo: ImageDto? = null,
    val image: ImageDto? = null,
    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto()
