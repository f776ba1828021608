/*
 * Serializable card payload with a title, subtitle, one image and the inherited analytics field.
 * Every field defaults to null, so keys missing from the data decode as null.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

@Serializable
data class ImageCardPayloadDto(
    val title: String? = null,
    val subtitle: String? = null,
    val image: ImageDto? = null,
    override val analytics: AnalyticsDto? = null
) : ActivityItemAttributesPayloadDto()
