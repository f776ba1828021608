/*
 * Carousel payload that adds a description to a title and subtitle and holds a list of images;
 * every field defaults to null when absent.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.apis.feed.serializer.ImageDtoListSerializer
import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

/**
 * The images list goes through ImageDtoListSerializer instead of the default list serializer.
 */
@Serializable
data class ImageCarouselPayloadDto(
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    @Serializable(with = ImageDtoListSerializer::class)
    val images: List<ImageDto>? = null,
    override val analytics: AnalyticsDto? = null
) : ActivityItemAttributesPayloadDto()
