/*
 * Carries a track card's deserialized article payload: optional title and subtitle, four separate
 * image layers, and an optional rich-text content document.
 */
package com.alviren.mclaren.data.apis.article.model

import com.alviren.mclaren.data.common.model.ContentNodeDto
import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization can decode JSON that omits any of
 * these keys.
 */
@Serializable
data class ArticleTrackCardPayloadDto(
    val title: String? = null,
    val subtitle: String? = null,
    val baseLayer: ImageDto? = null,
    val cornersLayer: ImageDto? = null,
    val sectorsLayer: ImageDto? = null,
    val drsLayer: ImageDto? = null,
    val document: ContentNodeDto.Document? = null,
)
