/*
 * Holds a decoded track card payload: optional title, subtitle, four image layers and a rich-text
 * table, plus analytics overriding the activity-item parent's property.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.common.model.ContentNodeDto
import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a missing key decodes as null rather than failing.
 */
@Serializable
internal data class TrackCardPayloadDto(
    val title: String? = null,
    val subtitle: String? = null,
    val baseLayer: ImageDto? = null,
    val cornersLayer: ImageDto? = null,
    val sectorsLayer: ImageDto? = null,
    val drsLayer: ImageDto? = null,
    val trackTableRichText: ContentNodeDto.Table? = null,
    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto()
