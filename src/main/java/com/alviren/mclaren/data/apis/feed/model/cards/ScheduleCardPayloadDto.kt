/*
 * Models the schedule card payload in the activity feed: an optional title, call to action,
 * analytics and list of events, each with optional results and a link. Every field defaults to
 * null, so missing JSON keys decode without error.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.apis.feed.model.CtaDto
import com.alviren.mclaren.data.apis.feed.model.LinkDto

import kotlinx.serialization.Serializable

@Serializable
data class ScheduleCardPayloadDto(
    val title: String? = null,
    val cta: CtaDto? = null,
    val events: List<ScheduleEventDto>? = null,
    override val analytics: AnalyticsDto? = null
) : ActivityItemAttributesPayloadDto() {

    /**
     * The type is a plain string, so any value from the feed decodes without enum checks.
     */
    @Serializable
    data class ScheduleEventDto(
        val id: String? = null,
        val type: String? = null,
        val results: List<ScheduleEventResultDto>? = null,
        val link: LinkDto? = null
    )

    /**
     * The position is kept as a string, so values that are not numbers decode as given.
     */
    @Serializable
    data class ScheduleEventResultDto(
        val id: String? = null,
        val name: String? = null,
        val position: String? = null
    )
}
