package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import kotlinx.serialization.Serializable

/**
 * A quiz web experience. Every field defaults to null.
 */
@Serializable
data class QuizCardPayloadDto(
    val evratoProjectId: String? = null,
    val evratoEventId: String? = null,
    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto()
