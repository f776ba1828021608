/*
 * Carries only an id and a type key, overriding the members of Resource, with no attributes of its
 * own.
 */
package com.alviren.mclaren.data.apis.feed.model.resources

import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKey
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKeySerializer
import kotlinx.serialization.Serializable

/**
 * Both fields default to null so either may be absent, and type goes through TypeKeySerializer.
 */
@Serializable
internal data class LikeResourceDto(
    override val id: String? = null,
    @Serializable(with = TypeKeySerializer::class)
    override val type: TypeKey? = null,
) : Resource()
