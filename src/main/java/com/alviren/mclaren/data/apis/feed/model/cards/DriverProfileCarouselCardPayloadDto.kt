/*
 * Models a driver carousel card payload: an optional title, a list of drivers, and analytics.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import kotlinx.serialization.Serializable

/**
 * When absent from the input, drivers stays null rather than becoming an empty list.
 */
@Serializable
data class DriverProfileCarouselCardPayloadDto(
    val title: String? = null,
    val drivers: List<DriversDto>? = null,
    override val analytics: AnalyticsDto? = null
) : ActivityItemAttributesPayloadDto()
