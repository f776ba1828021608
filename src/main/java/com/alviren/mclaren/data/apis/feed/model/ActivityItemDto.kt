/*
 * Models one JSON:API resource as a Kotlin data class that kotlinx.serialization reads and writes.
 * The type tag is handled by TypeKeySerializer, and the attributes by
 * ActivityAttributesSerializer. Relationships are kept as a map keyed by relationship name.
 */
package com.alviren.mclaren.data.apis.feed.model

import com.alviren.mclaren.data.apis.feed.serializer.ActivityAttributesSerializer
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiLinks
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRelationship
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKey
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKeySerializer
import generated.feed.TypeKeys
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key absent from the JSON decodes to null, except type, which
 * falls back to TypeKeys.activityItemDto.
 */
@Serializable
data class ActivityItemDto(
  override val id: String? = null,
  @Serializable(with = TypeKeySerializer::class)
  override val type: TypeKey? = TypeKeys.activityItemDto,
  @Serializable(with = ActivityAttributesSerializer::class)
  val attributes: ActivityItemAttributesDto? = null,
  val relationships: Map<String, JsonApiRelationship>? = null,
  val links: JsonApiLinks? = null,
) : Resource()
