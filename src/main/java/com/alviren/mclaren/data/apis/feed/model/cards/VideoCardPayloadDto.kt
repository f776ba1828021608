/*
 * Holds a video card's payload for kotlinx.serialization; every field defaults to null, so a
 * missing key decodes as null instead of failing.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

/**
 * The analytics property overrides one declared in the ActivityItemAttributesPayloadDto supertype.
 */
@Serializable
data class VideoCardPayloadDto(
    val title: String? = null,
    val summary: String? = null,
    val thumbnail: ImageDto? = null,
    val duration: Long? = null,
    val videoId: String? = null,
    val orientation: String? = null,
    val type: String? = null,

    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto()
