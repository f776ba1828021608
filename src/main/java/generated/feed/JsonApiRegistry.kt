/*
 * Maps JSON:API type strings to per-type kotlinx.serialization lambdas that turn a JsonObject into
 * a concrete Resource DTO, and a Resource back into a JsonApiRawResource. The decode helpers
 * rebuild a JsonObject from a raw resource's id, type, attributes, relationships, links and meta,
 * then hand it to the decoder chosen by the type value. Encoding runs the other way: the DTO's own
 * serializer writes a JsonObject, which is re-read as JsonApiRawResource and then written out as a
 * string. Both maps use the same twelve keys, so any new type must be added to both.
 */
package generated.feed

import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.resources.ArticleResourceDto
import com.alviren.mclaren.data.apis.feed.model.resources.EventResourceDto
import com.alviren.mclaren.data.apis.feed.model.resources.FeaturedLinkDto
import com.alviren.mclaren.data.apis.feed.model.resources.LikeResourceDto
import com.alviren.mclaren.data.apis.feed.model.resources.MerchandiseItemResourceDto
import com.alviren.mclaren.data.apis.feed.model.resources.PartnerResourceDto
import com.alviren.mclaren.data.apis.feed.model.resources.SessionResourceDto
import com.alviren.mclaren.data.apis.feed.model.resources.TeamResourceDto
import com.alviren.mclaren.data.apis.feed.model.zalbetec.LiveTimingDriverResourceDto
import com.alviren.mclaren.data.apis.feed.model.zalbetec.TyreResourceDto
import com.alviren.mclaren.data.apis.feed.model.zalbetec.ZalbeTecSessionDto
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
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/**
 * JSON:API type registry for resource decoding/encoding.
 *
 * This registry maps JSON:API type keys to decoder/encoder functions.
 */
object JsonApiRegistry {

    /**
     * Decoder registry: type key -> JsonObject decoder function.
     */
    val decoders: Map<String, (Json, JsonObject) -> Resource> = mapOf(
        "race-centre-session" to { json: Json, obj: JsonObject -> 
            json.decodeFromJsonElement(ZalbeTecSessionDto.serializer(), obj)
        },
        "tyres" to { json: Json, obj: JsonObject -> 
            json.decodeFromJsonElement(TyreResourceDto.serializer(), obj)
        },
        "live-timing-driver" to { json: Json, obj: JsonObject -> 
            json.decodeFromJsonElement(LiveTimingDriverResourceDto.serializer(), obj)
        },
        "activity-item" to { json: Json, obj: JsonObject -> 
            json.decodeFromJsonElement(ActivityItemDto.serializer(), obj)
        },
        "session" to { json: Json, obj: JsonObject -> 
            json.decodeFromJsonElement(SessionResourceDto.serializer(), obj)
        },
        "merchandise-item-card" to { json: Json, obj: JsonObject -> 
            json.decodeFromJsonElement(MerchandiseItemResourceDto.serializer(), obj)
        },
        "featured-link" to { json: Json, obj: JsonObject -> 
            json.decodeFromJsonElement(FeaturedLinkDto.serializer(), obj)
        },
        "event" to { json: Json, obj: JsonObject -> 
            json.decodeFromJsonElement(EventResourceDto.serializer(), obj)
        },
        "like" to { json: Json, obj: JsonObject -> 
            json.decodeFromJsonElement(LikeResourceDto.serializer(), obj)
        },
        "article-card" to { json: Json, obj: JsonObject -> 
            json.decodeFromJsonElement(ArticleResourceDto.serializer(), obj)
        },
        "partner" to { json: Json, obj: JsonObject -> 
            json.decodeFromJsonElement(PartnerResourceDto.serializer(), obj)
        },
        "team" to { json: Json, obj: JsonObject -> 
            json.decodeFromJsonElement(TeamResourceDto.serializer(), obj)
        },
    )

    /**
     * Encoder registry: type key -> Resource encoder function.
     */
    val encoders: Map<String, (Json, Resource) -> JsonApiRawResource> = mapOf(
        "race-centre-session" to { json: Json, resource: Resource ->
            val obj = json.encodeToJsonElement(ZalbeTecSessionDto.serializer(), resource as ZalbeTecSessionDto).jsonObject
            // The target type JsonApiRawResource is inferred from the lambda's declared return
            // type, so the DTO's encoded JSON must be readable by that serializer. The cast above
            // throws ClassCastException if an object of another class reports this type value.
            json.decodeFromJsonElement(obj)
        },
        "tyres" to { json: Json, resource: Resource ->
            val obj = json.encodeToJsonElement(TyreResourceDto.serializer(), resource as TyreResourceDto).jsonObject
            json.decodeFromJsonElement(obj)
        },
        "live-timing-driver" to { json: Json, resource: Resource ->
            val obj = json.encodeToJsonElement(LiveTimingDriverResourceDto.serializer(), resource as LiveTimingDriverResourceDto).jsonObject
            json.decodeFromJsonElement(obj)
        },
        "activity-item" to { json: Json, resource: Resource ->
            val obj = json.encodeToJsonElement(ActivityItemDto.serializer(), resource as ActivityItemDto).jsonObject
            json.decodeFromJsonElement(obj)
        },
        "session" to { json: Json, resource: Resource ->
            val obj = json.encodeToJsonElement(SessionResourceDto.serializer(), resource as SessionResourceDto).jsonObject
            json.decodeFromJsonElement(obj)
        },
        "merchandise-item-card" to { json: Json, resource: Resource ->
            val obj = json.encodeToJsonElement(MerchandiseItemResourceDto.serializer(), resource as MerchandiseItemResourceDto).jsonObject
            json.decodeFromJsonElement(obj)
        },
        "featured-link" to { json: Json, resource: Resource ->
            val obj = json.encodeToJsonElement(FeaturedLinkDto.serializer(), resource as FeaturedLinkDto).jsonObject
            json.decodeFromJsonElement(obj)
        },
        "event" to { json: Json, resource: Resource ->
            val obj = json.encodeToJsonElement(EventResourceDto.serializer(), resource as EventResourceDto).jsonObject
            json.decodeFromJsonElement(obj)
        },
        "like" to { json: Json, resource: Resource ->
            val obj = json.encodeToJsonElement(LikeResourceDto.serializer(), resource as LikeResourceDto).jsonObject
            json.decodeFromJsonElement(obj)
        },
        "article-card" to { json: Json, resource: Resource ->
            val obj = json.encodeToJsonElement(ArticleResourceDto.serializer(), resource as ArticleResourceDto).jsonObject
            json.decodeFromJsonElement(obj)
        },
        "partner" to { json: Json, resource: Resource ->
            val obj = json.encodeToJsonElement(PartnerResourceDto.serializer(), resource as PartnerResourceDto).jsonObject
            json.decodeFromJsonElement(obj)
        },
        "team" to { json: Json, resource: Resource ->
            val obj = json.encodeToJsonElement(TeamResourceDto.serializer(), resource as TeamResourceDto).jsonObject
            json.decodeFromJsonElement(obj)
        },
    )

    /**
     * Decode a JSON element that holds either a single resource object or an array of them.
     *
     * @param data JSON element holding one resource object or an array of resource objects
     * @param json Json instance for decoding
     * @param typeKey Type key selecting the decoder
     * @return List of decoded Resource objects, empty when nothing could be decoded
     */
    
    fun decodeFlexibleList(data: JsonElement?, json: Json, typeKey: String): List<Resource> {
        // The inner catches cover decoding each object; this outer catch returns an empty list for
        // anything else thrown, and prints the message to stdout.
        return try {
            // Handle null or JSON null
            if (data == null || data is JsonNull) return emptyList()

            // Try to decode as array first
            if (data is JsonArray) {
                // Every element is decoded with the one typeKey passed in, not with its own "type"
                // field. Non-objects, elements whose decoding throws and all elements under an
                // unregistered typeKey are dropped, so [obj, 5, badObj] yields at most one
                // resource.
                data.mapNotNull { element ->
                    try {
                        when (element) {
                            is JsonObject -> decoders[typeKey]?.invoke(json, element)
                            else -> null
                        }
                    } catch (e: Exception) {
                        println("Failed to decode array element: ${e.message}")
                        null
                    }
                }
            } else if (data is JsonObject) {
                // Single object -> wrap in list
                try {
                    // An unregistered typeKey makes the lookup null and returns an empty list
                    // without logging anything.
                    decoders[typeKey]?.invoke(json, data)?.let { listOf(it) } ?: emptyList()
                } catch (e: Exception) {
                    println("Failed to decode single object: ${e.message}")
                    emptyList()
                }
            } else {
                // Only JsonPrimitive values reach this branch; they are logged and ignored.
                println("Unexpected element type for flexible list: ${data::class.simpleName}")
                emptyList()
            }
        } catch (e: Exception) {
            println("Failed to decode flexible list: ${e.message}")
            emptyList()
        }
    }


    /**
     * Unlike decodeFlexibleList, each item picks its decoder from its own type value, so a list of
     * mixed types decodes item by item. Because T is reified, the final cast is checked at
     * runtime, and every decoded item must still be a T.
     */
    inline fun <reified T : Resource> decodeList(data: List<JsonApiRawResource?>?, json: Json): List<T> {
        // A null list and an empty list both give an empty result.
        if (data.isNullOrEmpty()) return emptyList()
        
        return data.mapNotNull { resource ->
            if (resource == null) return@mapNotNull null
            
            // Items with no type, or a type missing from decoders, are skipped silently, so the
            // result can be shorter than the input.
            val decoder = decoders[resource.type?.value] ?: return@mapNotNull null

            // Build the JsonObject expected by the decoder
            val obj = buildJsonObject {
                put("id", JsonPrimitive(resource.id))
                // The lookup above succeeded, so the type here is always a registered key and the
                // fallback is never used.
                put("type", JsonPrimitive(resource.type?.value ?: ""))
                // Absent parts are left out rather than written as null; if a DTO requires one of
                // them, the decoder throws, and that exception is not caught here.
                resource.attributes?.let { put("attributes", it) }
                resource.relationships?.let {
                    // The relationship map is encoded with an explicit MapSerializer built from
                    // the String and JsonApiRelationship serializers.
                    put(
                        "relationships",
                        // Serialize Map<String, JsonApiRelationship> properly
                        json.encodeToJsonElement(
                            MapSerializer(String.serializer(), JsonApiRelationship.serializer()),
                            it
                        )
                    )
                }
                resource.links?.let { put("links", json.encodeToJsonElement(JsonApiLinks.serializer(), it)) }
                // meta is wrapped directly as a JsonObject, so its entries go in unchanged.
                resource.meta?.let { put("meta", JsonObject(it)) }

            }

            // If the registered DTO is not a T, this cast throws ClassCastException; nothing in
            // this method catches it.
            decoder(json, obj) as T
        }
    }

    /**
     * Decode a single JSON:API resource object.
     *
     * @param data JsonApiRawResource containing resource data
     * @param json Json instance for decoding
     * @return Decoded Resource object or null
     */
    inline fun <reified T : Resource> decodeObject(data: JsonApiRawResource?, json: Json): T? {
        // A null input gives null without any lookup.
        if (data == null) return null
        
        // A missing or unregistered type gives null instead of throwing.
        val decoder = decoders[data.type?.value] ?: return null
        
        // The object is built exactly as in decodeList, so both paths give the decoders the same
        // shape; a change to one should be mirrored in the other.
        val obj = buildJsonObject {
            put("id", JsonPrimitive(data.id))
            put("type", JsonPrimitive(data.type?.value ?: ""))
            data.attributes?.let { put("attributes", it) }
            data.relationships?.let {
                put(
                    "relationships",
                    // Serialize Map<String, JsonApiRelationship> properly
                    json.encodeToJsonElement(
                        MapSerializer(String.serializer(), JsonApiRelationship.serializer()),
                        it
                    )
                )
            }
            data.links?.let { put("links", json.encodeToJsonElement(JsonApiLinks.serializer(), it)) }
            // meta is inserted as a JsonObject with its entries unchanged.
            data.meta?.let { put("meta", JsonObject(it)) }
        }
        
        // The cast is checked against the reified T, so a resource registered under a different
        // DTO class throws here rather than returning null.
        return decoder(json, obj) as T
    }

    /**
     * Encode a list of resources into JSON:API format.
     *
     * @param values List of Resource objects
     * @param json Json instance for encoding
     * @return List of JSON string representations
     */
    fun <T : Resource> encodeList(values: List<T?>?, json: Json): List<String> {
        // A null list and an empty list both give an empty result.
        if (values.isNullOrEmpty()) return emptyList()
        
        return values.mapNotNull { resource ->
            if (resource == null) return@mapNotNull null
            
            // Resources whose type is null or has no encoder are dropped, so the output can be
            // shorter than the input.
            val encoder = encoders[resource.type?.value] ?: return@mapNotNull null
            val rawResource = encoder(json, resource)
            // Each resource becomes its own JSON string; the result is a list of strings, not a
            // single JSON array.
            json.encodeToString(JsonApiRawResource.serializer(), rawResource)
        }
    }

    /**
     * Encode a single resource into JSON:API format.
     *
     * @param value Resource object or null
     * @param json Json instance for encoding
     * @return JSON string representation or null
     */
    fun <T : Resource> encodeObject(value: T?, json: Json): String? {
        // A null input gives null without any lookup.
        if (value == null) return null
        
        // The encoder is chosen by the value's own type, and an unknown type gives null instead of
        // throwing.
        val encoder = encoders[value.type?.value] ?: return null
        val rawResource = encoder(json, value)
        // The intermediate JsonApiRawResource is written out as a compact JSON string using the
        // given Json instance's settings.
        return json.encodeToString(JsonApiRawResource.serializer(), rawResource)
    }
}
