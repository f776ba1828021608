/*
 * Carries a competition standings card's text entries and optional analytics as one activity item
 * payload type.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.apis.feed.serializer.StringListSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CompetitionStandingsPayloadDto(
    @Serializable(with = StringListSerializer::class)
    val standings: List<String> = emptyList(),
    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto()
