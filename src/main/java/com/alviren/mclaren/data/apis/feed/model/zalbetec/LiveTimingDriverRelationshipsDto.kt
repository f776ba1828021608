/*
 * Holds the relationships block of a live-timing driver entry, with both links read through
 * SafeJsonApiRelationshipSerializer rather than the default serializer.
 */
package com.alviren.mclaren.data.apis.feed.model.zalbetec

import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRelationship
import com.alviren.mclaren.data.toolkit.jsonapi.serialization.SafeJsonApiRelationshipSerializer
import kotlinx.serialization.Serializable

/**
 * Both links default to null, so a payload that omits either key still decodes.
 */
@Serializable
data class LiveTimingDriverRelationshipsDto(
    @Serializable(with = SafeJsonApiRelationshipSerializer::class)
    val driver: JsonApiRelationship? = null,
    @Serializable(with = SafeJsonApiRelationshipSerializer::class)
    val tyres: JsonApiRelationship? = null,
)
