/*
 * Models a JSON:API resource whose attributes hold a merchandise item card payload, plus its
 * links, for decoding by kotlinx.serialization.
 */
package com.alviren.mclaren.data.apis.feed.model.resources

import com.alviren.mclaren.data.apis.feed.model.cards.MerchandiseItemCardPayloadDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiLinks
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKey
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKeySerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent keys decode as null instead of failing, and type is
 * read through TypeKeySerializer.
 */
@Serializable
internal data class MerchandiseItemResourceDto(
    override val id: String? = null,
    @Serializable(with = TypeKeySerializer::class) override val type: TypeKey? = null,
    val attributes: MerchandiseItemCardPayloadDto? = null,
    val links: JsonApiLinks? = null,
) : Resource()
