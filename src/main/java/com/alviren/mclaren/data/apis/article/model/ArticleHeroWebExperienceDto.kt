/*
 * Serializable article hero payload describing a web experience; every field defaults to null.
 */
package com.alviren.mclaren.data.apis.article.model

import kotlinx.serialization.Serializable

/**
 * Null defaults let kotlinx.serialization decode input that omits any of these keys.
 */
@Serializable
data class ArticleHeroWebExperienceDto(
    val id: String? = null,
    val contentType: ContentTypeDto? = null,
    val evratoProjectId: String? = null,
    val evratoEventId: String? = null
) : ArticleHeroPayloadDto
