/*
 * Describes an article hero video as data decoded with kotlinx.serialization; each field defaults
 * to null, so keys missing from the input decode as null.
 */
package com.alviren.mclaren.data.apis.article.model

import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

/**
 * Implements ArticleHeroPayloadDto, so this video can be used where a hero payload is expected.
 */
@Serializable
data class ArticleHeroVideoDto(
    val id: String? = null,
    val contentType: ContentTypeDto? = null,
    val platform: VideoSourceDto? = null,
    val videoId: String? = null,
    val title: String? = null,
    val poster: ImageDto? = null,
    val runtime: String? = null,
) : ArticleHeroPayloadDto
