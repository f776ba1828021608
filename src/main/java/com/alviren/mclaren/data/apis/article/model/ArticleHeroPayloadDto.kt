/*
 * Groups the article hero payload variants under one type whose serialization goes through a
 * custom serializer, not a generated one.
 */
package com.alviren.mclaren.data.apis.article.model

import com.alviren.mclaren.data.apis.article.serializer.ArticleHeroPayloadSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ArticleHeroPayloadSerializer::class)
sealed interface ArticleHeroPayloadDto
