/*
 * Describes the serializable payload of a poll card as a subtype of the shared activity item
 * payload.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON missing any of them still decodes.
 */
@Serializable
data class PollCardPayloadDto(
    val evratoProjectId: String? = null,
    val evratoEventId: String? = null,
    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto()
