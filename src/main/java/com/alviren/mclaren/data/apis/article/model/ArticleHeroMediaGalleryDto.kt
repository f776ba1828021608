/*
 * Models one hero payload variant, a media gallery; every field defaults to null, so keys missing
 * from the JSON decode without error.
 */
package com.alviren.mclaren.data.apis.article.model

import kotlinx.serialization.Serializable

@Serializable
data class ArticleHeroMediaGalleryDto(
    val id: String? = null,
    val contentType: ContentTypeDto? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val autoScroll: Boolean? = null,

    val fullscreenButton: Boolean? = null,

    val items: List<ContentBlockDto>? = null
) : ArticleHeroPayloadDto
