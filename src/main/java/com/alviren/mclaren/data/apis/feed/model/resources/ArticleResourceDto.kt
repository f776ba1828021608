package com.alviren.mclaren.data.apis.feed.model.resources

import com.alviren.mclaren.data.apis.feed.model.cards.ArticleCardPayloadDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiLinks
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKey
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKeySerializer
import kotlinx.serialization.Serializable

/**
 * Recurso JSON:API de un artículo, con sus atributos y enlaces.
 */
@Serializable
data class ArticleResourceDto(
    override val id: String? = null,
    @Serializable(with = TypeKeySerializer::class)
    override val type: TypeKey? = null,
    val attributes: ArticleCardPayloadDto? = null,
    val links: JsonApiLinks? = null
) : Resource()
