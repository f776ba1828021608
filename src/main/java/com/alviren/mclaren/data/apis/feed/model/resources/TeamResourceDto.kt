/*
 * Holds one team resource decoded from JSON: its id, its type read through TypeKeySerializer, and
 * its attributes, each left null when the JSON omits it.
 */
package com.alviren.mclaren.data.apis.feed.model.resources

import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKey
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKeySerializer
import kotlinx.serialization.Serializable

@Serializable
data class TeamResourceDto(
    override val id: String? = null,
    @Serializable(with = TypeKeySerializer::class)
    override val type: TypeKey? = null,
    val attributes: TeamResourceAttributesDto? = null,
) : Resource()
