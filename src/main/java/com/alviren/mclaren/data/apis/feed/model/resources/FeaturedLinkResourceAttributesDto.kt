/*
 * Holds an optional title, subtitle, image and link, decoded by kotlinx.serialization.
 */
package com.alviren.mclaren.data.apis.feed.model.resources

import com.alviren.mclaren.data.apis.feed.model.LinkDto
import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input lacking any key still decodes.
 */
@Serializable
data class FeaturedLinkResourceAttributesDto(
    val title: String? = null,

    val subtitle: String? = null,

    val image: ImageDto? = null,

    val link: LinkDto? = null,
)
