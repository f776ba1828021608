/*
 * Holds an activity item's attributes: a required kind plus an optional payload, sponsor,
 * timestamps, visibility, tiers, partner, refresh and links.
 */
package com.alviren.mclaren.data.apis.feed.model

import com.alviren.mclaren.data.apis.feed.model.cards.ActivityItemAttributesPayloadDto
import com.alviren.mclaren.data.apis.feed.serializer.ActivityAttributesSerializer
import com.alviren.mclaren.data.common.model.RefreshDto
import com.alviren.mclaren.data.common.model.TierDto
import com.alviren.mclaren.data.toolkit.jsonapi.model.DateTimeISO8601
import kotlinx.serialization.Serializable

/**
 * ActivityAttributesSerializer encodes and decodes this class instead of the plugin-generated
 * serializer, so that class decides how fields are read.
 */
@Serializable(with = ActivityAttributesSerializer::class)
data class ActivityItemAttributesDto(
    val kind: ActivityKindDto,
    val payload: ActivityItemAttributesPayloadDto? = null,
    val sponsor: SponsorDto? = null,
    val createdAt: DateTimeISO8601? = null,
    val publishedAt: DateTimeISO8601? = null,
    val visibility: String? = null,
    val tiers: List<TierDto> = listOf(TierDto.ANONYMOUS, TierDto.FREE, TierDto.PAID),
    val partner: PartnerPayloadDto? = null,
    val refresh: RefreshDto? = null,
    val links: AttributesLinksDto? = null,
)
