/*
 * Serializable payload for a membership hero card: optional images, title, subtitle and analytics.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.common.model.ImageDto

import kotlinx.serialization.Serializable

/**
 * Null defaults let absent keys decode without error.
 */
@Serializable
data class MembershipHeroCardPayloadDto(
    val image: ImageDto? = null,
    val mrcLogo: ImageDto? = null,
    val title: String? = null,
    val subtitle: String? = null,
    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto()
