/*
 * Models a JSON:API resource carrying partner attributes, decoded by kotlinx.serialization.
 */
package com.alviren.mclaren.data.apis.feed.model.resources

import com.alviren.mclaren.data.apis.feed.model.PartnerPayloadDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKey
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKeySerializer
import kotlinx.serialization.Serializable

/**
 * All three properties default to null, so missing keys decode without error, and type goes
 * through TypeKeySerializer.
 */
@Serializable
internal data class PartnerResourceDto(
    override val id: String? = null,
    @Serializable(with = TypeKeySerializer::class)
    override val type: TypeKey? = null,
    val attributes: PartnerPayloadDto? = null,
) : Resource()
