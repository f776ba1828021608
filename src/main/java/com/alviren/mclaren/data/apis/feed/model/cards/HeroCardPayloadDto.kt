/*
 * Serializable hero card payload for the feed, holding a type string, an optional set of override
 * values and analytics, each defaulting to null when absent.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

/**
 * Overrides analytics from ActivityItemAttributesPayloadDto, so it can be read through the base
 * type.
 */
@Serializable
data class HeroCardPayloadDto(
    val type: String? = null,
    val payload: HeroCardVariantPayloadDto? = null,
    override val analytics: AnalyticsDto? = null
) : ActivityItemAttributesPayloadDto() {
    /**
     * Every field defaults to null, so a missing key leaves that override unset.
     */
    @Serializable
    data class HeroCardVariantPayloadDto(
        val welcomeMessage: String? = null,
        val titleOverride: String? = null,
        val ctaTitleOverride: String? = null,
        val backgroundImageOverride: ImageDto? = null
    )
}
