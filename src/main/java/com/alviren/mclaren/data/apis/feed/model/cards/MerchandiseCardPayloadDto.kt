/*
 * Serializable merchandise card payload carrying only an optional title and analytics.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto

import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null.
 */
@Serializable
data class MerchandiseCardPayloadDto(
    val title: String? = null,
    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto()
