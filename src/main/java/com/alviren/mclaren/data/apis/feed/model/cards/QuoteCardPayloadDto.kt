/*
 * Card payload holding an optional quote and its attribution alongside the overridden analytics.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.common.model.AttributionDto
import kotlinx.serialization.Serializable

/**
 * Null defaults let the JSON omit any key.
 */
@Serializable
data class QuoteCardPayloadDto(
    val quote: String? = null,
    val attribution: AttributionDto? = null,
    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto()
