/*
 * Turns JSON:API resources into typed DTOs and back, looking up a decode or encode function by the
 * resource's type string; only "driver" is registered, bound to DriverResourceDto. The decode
 * functions start from either a raw JsonElement or a JsonApiRawResource. A raw resource is first
 * rebuilt into a single JsonObject and then handed to the decoder registered for its type value.
 * Encoding serializes the DTO, reads that JSON back as a JsonApiRawResource, and then writes it to
 * a string. A null input, a missing type or an unregistered type gives an empty list or null, not
 * an exception.
 */
package generated.common_dtos

import com.alviren.mclaren.data.common.model.DriverResourceDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiLinks
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRawResource
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRelationship
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object JsonApiRegistry {

    /**
     * Each decoder reads a whole resource object with the DTO serializer for its key, so a new
     * resource type needs an entry both here and in encoders.
     */
    val decoders: Map<String, (Json, JsonObject) -> Resource> =
        mapOf(
    "driver" to { json: Json, obj: JsonObject ->
        json.decodeFromJsonElement(DriverResourceDto.serializer(), obj)
    }
        )

    /**
     * Round-trips through a JsonElement to reshape the DTO into the generic raw form; the cast
     * expects the value registered under "driver" to be a DriverResourceDto.
     */
    val encoders: Map<String, (Json, Resource) -> JsonApiRawResource> =
        mapOf(
    "driver" to { json: Json, obj: Resource ->
        json.decodeFromJsonElement(
            JsonApiRawResource.serializer(),
            json.encodeToJsonElement(DriverResourceDto.serializer(), obj as DriverResourceDto)
        )
    }
        )

    /**
     * Accepts data that may arrive as either a single object or an array, and always returns a
     * list; for example, an array of three objects where one fails to decode yields two resources.
     */
    fun decodeFlexibleList(
        element: JsonElement?,
        json: Json,
        typeKey: String
    ): List<Resource> {
        return try {
            if (element == null || element is JsonNull) return emptyList()

            // An unknown typeKey leaves decoder null, so every item maps to null and the result is
            // empty without any error.
            val decoder = decoders[typeKey]

            when {
                element is JsonArray -> {
                    // Array items that are not objects, and items whose decoding throws, are
                    // dropped one by one instead of failing the whole list.
                    element.mapNotNull { item ->
                        if (item is JsonObject) {
                            try {
                                decoder?.invoke(json, item)
                            } catch (e: Exception) {
                                println("Failed to decode array element: ${e.message}")
                                null
                            }
                        } else {
                            null
                        }
                    }
                }
                element is JsonObject -> {
                    try {
                        // A lone object becomes a one-element list, which matches the shape of the
                        // array case.
                        decoder?.invoke(json, element)?.let { listOf(it) } ?: emptyList()
                    } catch (e: Exception) {
                        println("Failed to decode single object: ${e.message}")
                        emptyList()
                    }
                }
                else -> {
                    println("Unexpected element type for flexible list: " +
                            "${element::class.simpleName}")
                    emptyList()
                }
            }
        } catch (e: Exception) {
            // The outer catch covers anything thrown outside the per-item handlers and still
            // returns an empty list.
            println("Failed to decode flexible list: ${e.message}")
            emptyList()
        }
    }

    /**
     * Each raw resource is rebuilt into a full object and decoded by its type's decoder. Resources
     * with no type, an unregistered type, or a decoded value that is not a T are dropped.
     * Exceptions thrown by a decoder are not caught here.
     */
    inline fun <reified T : Resource> decodeList(
        data: List<JsonApiRawResource>?,
        json: Json
    ): List<T> {
        if (data.isNullOrEmpty()) return emptyList()

        return data.mapNotNull { resource ->
            val decoder = resource.type?.let { decoders[it.value] }
            decoder?.let {
                // Optional parts are only included when present
                buildMap<String, JsonElement> {
                    put("id", JsonPrimitive(resource.id))
                    put("type", JsonPrimitive(resource.type?.value ?: ""))
                    resource.attributes?.let { put("attributes", it) }
                    resource.relationships?.let {
                        // Relationships and links are typed models, so they are serialized back to
                        // JsonElement before they go into the map.
                        put("relationships", json.encodeToJsonElement(
                            MapSerializer(String.serializer(), 
                                JsonApiRelationship.serializer()),
                            it
                        ))
                    }
                    resource.links?.let {
                        put("links", json.encodeToJsonElement(
                            JsonApiLinks.serializer(), 
                            it
                        ))
                    }
                    resource.meta?.let { put("meta", JsonObject(it)) }
                }.let { fullJson ->
                    decoder(json, JsonObject(fullJson)) as? T
                }
            }
        }
    }

    /**
     * Works like decodeList for one resource: null input, a missing type or an unregistered type
     * returns null, and a result of the wrong class becomes null through the safe cast.
     */
    inline fun <reified T : Resource> decodeObject(
        data: JsonApiRawResource?,
        json: Json
    ): T? {
        if (data == null) return null

        val decoder = data.type?.let { decoders[it.value] } ?: return null

        // Optional parts are only included when present
        val fullJson = buildMap<String, JsonElement> {
            put("id", JsonPrimitive(data.id))
            put("type", JsonPrimitive(data.type?.value ?: ""))
            data.attributes?.let { put("attributes", it) }
            data.relationships?.let {
                put("relationships", json.encodeToJsonElement(
                    MapSerializer(String.serializer(), 
                        JsonApiRelationship.serializer()),
                    it
                ))
            }
            data.links?.let {
                put("links", json.encodeToJsonElement(
                    JsonApiLinks.serializer(), 
                    it
                ))
            }
            data.meta?.let { put("meta", JsonObject(it)) }
        }

        return decoder(json, JsonObject(fullJson)) as? T
    }

    /**
     * Values without a type or without a registered encoder are skipped, so the output can be
     * shorter than the input.
     */
    inline fun <reified T : Resource> encodeList(
        values: List<T>?,
        json: Json
    ): List<String> {
        if (values.isNullOrEmpty()) return emptyList()

        return values.mapNotNull { value ->
            value.type?.let { type ->
                encoders[type.value]?.let { encoder ->
                    val rawResource = encoder(json, value)
                    json.encodeToString(JsonApiRawResource.serializer(), 
                            rawResource)
                }
            }
        }
    }

    /**
     * Returns null for null input, a missing type or an unregistered type; otherwise it returns
     * the JSON string of the raw resource form.
     */
    fun <T : Resource> encodeObject(
        value: T?,
        json: Json
    ): String? {
        if (value == null) return null

        return value.type?.let { type ->
            encoders[type.value]?.let { encoder ->
                json.encodeToString(JsonApiRawResource.serializer(), 
                        encoder(json, value))
            }
        }
    }
}
