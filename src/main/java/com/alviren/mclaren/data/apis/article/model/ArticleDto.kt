/*
 * Holds one article: required id, title, publish date and hero type with its payload, plus
 * optional metadata, tags, tiers, body blocks, partner and share link that default to null or
 * empty.
 */
package com.alviren.mclaren.data.apis.article.model

import com.alviren.mclaren.data.apis.article.serializer.ArticleResponseSerializer
import com.alviren.mclaren.data.common.model.TierDto
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through ArticleResponseSerializer, not a plugin-generated serializer,
 * so that class sets the JSON shape.
 */
@Serializable(with = ArticleResponseSerializer::class)
data class ArticleDto(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val publishedDate: String,
    val readTime: String? = null,
    val category: String? = null,
    val tags: List<String> = emptyList(),
    val tiers: List<TierDto> = emptyList(),
    val heroType: ContentTypeDto,
    val heroPayload: ArticleHeroPayloadDto,
    val body: List<ContentBlockDto> = emptyList(),
    val partner: PartnerDto? = null,
    val shareLink: String? = null,
)
