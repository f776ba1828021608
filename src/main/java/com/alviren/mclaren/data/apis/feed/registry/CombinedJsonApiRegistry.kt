/*
 * Merges the generated common and feed JSON:API registries into one place for converting raw
 * resources to typed Resource objects and back. Decoding looks up the merged decoders by type
 * string, rebuilds each raw resource into a JsonObject and hands it to the decoder. Encoding asks
 * the feed registry first and falls back to the common encoders. Null input, an unknown type or a
 * value of the wrong Kotlin type yields null or is dropped.
 */
package com.alviren.mclaren.data.apis.feed.registry

import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiLinks
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRawResource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRelationship
import generated.common_dtos.JsonApiRegistry
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import generated.feed.JsonApiRegistry as FeedJsonApiRegistry

/**
 * Combined JSON:API registry for common and feed resource types.
 */
object CombinedJsonApiRegistry {

    /**
     * Map addition lets the right operand win, so for a type key present in both registries the
     * feed decoder replaces the common one.
     */
    @JvmStatic
    val decoders: Map<String, (Json, JsonObject) -> Resource> =
        JsonApiRegistry.decoders + FeedJsonApiRegistry.decoders

    /**
     * Merged the same way, but encodeObject and encodeList do not read this map; they query the
     * two registries directly, feed first.
     */
    @JvmStatic
    val encoders: Map<String, (Json, Resource) -> JsonApiRawResource> =
        JsonApiRegistry.encoders + FeedJsonApiRegistry.encoders

    fun decodeFlexibleList(
        element: JsonElement?,
        json: Json,
        typeKey: String,
    ): List<Resource> = FeedJsonApiRegistry.decodeFlexibleList(element, json, typeKey)

    fun <T : Resource> encodeObject(
        value: T?,
        json: Json,
    ): String? {
        // The feed registry gets the first try, and any non-null result from it is returned
        // unchanged.
        FeedJsonApiRegistry.encodeObject(value, json)?.let { return it }
        if (value == null) return null
        // The fallback checks only the common encoders; a null type or an unregistered type gives
        // null.
        val encoder = JsonApiRegistry.encoders[value.type?.value] ?: return null
        return json.encodeToString(JsonApiRawResource.serializer(), encoder(json, value))
    }

    fun <T : Resource> encodeList(
        values: List<T>?,
        json: Json,
    ): List<String> {
        if (values.isNullOrEmpty()) return emptyList()
        // Each resource follows the same feed-then-common order as encodeObject. Resources that
        // neither registry can encode are dropped, so the result can be shorter than the input and
        // positions may not line up.
        return values.mapNotNull { resource ->
            FeedJsonApiRegistry.encodeObject(resource, json)
                ?: JsonApiRegistry.encoders[resource.type?.value]?.let { encoder ->
                    json.encodeToString(JsonApiRawResource.serializer(), encoder(json, resource))
                }
        }
    }

    /**
     * Reified T lets the as? T cast check the decoded value's type at run time.
     */
    inline fun <reified T : Resource> decodeList(
        data: List<JsonApiRawResource>?,
        json: Json,
    ): List<T> {
        if (data.isNullOrEmpty()) return emptyList()
        // A raw resource with a null or unregistered type, or one whose decoded value is not a T,
        // is skipped without error.
        return data.mapNotNull { rawResource ->
            val decoder = decoders[rawResource.type?.value]
            decoder?.let { decode ->
                val element = JsonObject(
                    buildMap<String, JsonElement> {
                        put("id", JsonPrimitive(rawResource.id))
                        put("type", JsonPrimitive(rawResource.type?.value))
                        rawResource.attributes?.let { put("attributes", it) }
                        rawResource.relationships?.let {
                            put(
                                "relationships",
                                json.encodeToJsonElement(
                                    MapSerializer(String.serializer(), JsonApiRelationship.serializer()),
                                    it,
                                ),
                            )
                        }
                        rawResource.links?.let {
                            put(
                                "links",
                                json.encodeToJsonElement(
                                    JsonApiLinks.serializer(),
                                    it,
                                ),
                            )
                        }
                        rawResource.meta?.let { meta -> put("meta", JsonObject(meta)) }
                    },
                )
                decode(json, element) as? T
            }
        }
    }

    inline fun <reified T : Resource> decodeObject(
        data: JsonApiRawResource?,
        json: Json,
    ): T? {
        if (data == null) return null
        // Returns null for null input, for a null or unregistered type, and at the cast below for
        // a decoded value that is not a T.
        val decoder = decoders[data.type?.value] ?: return null
        val element = JsonObject(
            buildMap<String, JsonElement> {
                put("id", JsonPrimitive(data.id))
                put("type", JsonPrimitive(data.type?.value))
                data.attributes?.let { put("attributes", it) }
                data.relationships?.let {
                    put(
                        "relationships",
                        json.encodeToJsonElement(
                            MapSerializer(String.serializer(), JsonApiRelationship.serializer()),
                            it,
                        ),
                    )
                }
                data.links?.let {
                    put(
                        "links",
                        json.encodeToJsonElement(
                            JsonApiLinks.serializer(),
                            it,
                        ),
                    )
                }
                data.meta?.let { meta -> put("meta", JsonObject(meta)) }
            },
        )

        return decoder(json, element) as? T
    }
}
