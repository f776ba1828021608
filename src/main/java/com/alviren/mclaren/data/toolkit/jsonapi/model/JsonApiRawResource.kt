package com.alviren.mclaren.data.toolkit.jsonapi.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * JSON:API Resource Object.
 *
 * The attributes are kept as a raw [JsonObject].
 */
@Serializable
data class JsonApiRawResource(
  val id: String? = null,

  @Serializable(with = TypeKeySerializer::class) 
  val type: TypeKey? = null,

  val attributes: JsonObject? = null,

  val relationships: Map<String, JsonApiRelationship>? = null,
  
  val links: JsonApiLinks? = null,
  
  val meta: Map<String, JsonElement>? = null
)
