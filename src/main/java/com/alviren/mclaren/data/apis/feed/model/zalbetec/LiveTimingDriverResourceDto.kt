/*
 * Models one live-timing driver resource: id and type override the Resource base members, and the
 * attributes and relationships blocks are carried alongside them.
 */
package com.alviren.mclaren.data.apis.feed.model.zalbetec

import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKey
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKeySerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent keys decode without error, and type is parsed into a
 * TypeKey by TypeKeySerializer.
 */
@Serializable
data class LiveTimingDriverResourceDto(
    override val id: String? = null,
    @Serializable(with = TypeKeySerializer::class)
    override val type: TypeKey? = null,

    val attributes: LiveTimingDriverAttributesDto? = null,
    val relationships: LiveTimingDriverRelationshipsDto? = null,
) : Resource()
