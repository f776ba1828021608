package com.alviren.mclaren.data.apis.article.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any key still decodes. [type] is the image's
 * layout, e.g. "full-width".
 */
@Serializable
data class ArticleHeroImageDto(
    val id: String? = null,
    val contentType: ContentTypeDto? = null,
    val url: String? = null,
    val alt: String? = null,
    val type: String? = null,
) : ArticleHeroPayloadDto
