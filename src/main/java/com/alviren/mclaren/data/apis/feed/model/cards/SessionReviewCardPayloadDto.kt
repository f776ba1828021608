/*
 * Models the payload of a session review card in the feed.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so input may leave out either one.
 */
@Serializable
data class SessionReviewCardPayloadDto(
    val background: ImageDto? = null,
    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto()
