/*
 * Models one JSON:API resource object whose id and type override members of Resource, with
 * attributes and links held beside them.
 */
package com.alviren.mclaren.data.common.model

import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiLinks
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKey
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload missing any key still decodes.
 */
@Serializable
data class DriverResourceDto(
    override val id: String? = null,
    override val type: TypeKey? = null,
    val attributes: DriverResourceAttributesDto? = null,
    val links: JsonApiLinks? = null
) : Resource()
