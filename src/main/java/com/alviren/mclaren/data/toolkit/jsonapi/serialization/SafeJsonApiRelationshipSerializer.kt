/*
 * Reads a relationship member by member from the raw JSON tree. links, meta and each identifier
 * are decoded separately, and every failure becomes null, so one bad value never fails the
 * enclosing resource. Writing rebuilds the same object shape, so a decoded relationship
 * round-trips: "data": [] decodes to many = [] and is written back as "data": [].
 */
package com.alviren.mclaren.data.toolkit.jsonapi.serialization

import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiLinks
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiRelationship
import com.alviren.mclaren.data.toolkit.jsonapi.model.JsonApiResourceIdentifier
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject

/**
 * Reads a JSON:API relationship whose `data` is either a single resource identifier (to-one, kept
 * in [JsonApiRelationship.data]) or an array of them (to-many, kept in [JsonApiRelationship.many]).
 * Malformed members are dropped instead of failing the whole document; an unreadable identifier
 * inside a to-many array is skipped. Works with the Json format only.
 */
object SafeJsonApiRelationshipSerializer : KSerializer<JsonApiRelationship> {

    /**
     * meta is kept as raw JSON elements by key, so any value shape is accepted and written back
     * unchanged.
     */
    private val metaSerializer = MapSerializer(String.serializer(), JsonElement.serializer())

    /**
     * Described as a JSON object because both directions work on the whole tree rather than field
     * by field.
     */
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): JsonApiRelationship {
        // This is a plain cast, so any decoder other than Json's fails here with
        // ClassCastException.
        val jsonDecoder = decoder as JsonDecoder
        val json = jsonDecoder.json
        // Anything other than an object, such as null or an array, yields a relationship with
        // every member null.
        val element = jsonDecoder.decodeJsonElement() as? JsonObject ?: return JsonApiRelationship()

        val links = element["links"]?.let { links ->
            runCatching { json.decodeFromJsonElement(JsonApiLinks.serializer(), links) }.getOrNull()
        }
        val meta = element["meta"]?.let { meta ->
            runCatching { json.decodeFromJsonElement(metaSerializer, meta) }.getOrNull()
        }

        // A missing data member, JSON null or a primitive leaves both data and many null and keeps
        // only links and meta. For example, data [identifier, 5] gives many with one identifier,
        // because the number can't decode.
        return when (val data = element["data"]) {
            is JsonArray -> JsonApiRelationship(
                links = links,
                many = data.mapNotNull { identifier ->
                    runCatching {
                        json.decodeFromJsonElement(JsonApiResourceIdentifier.serializer(), identifier)
                    }.getOrNull()
                },
                meta = meta,
            )

            is JsonObject -> JsonApiRelationship(
                links = links,
                data = runCatching {
                    // An unreadable single identifier becomes null here, while links and meta are
                    // still kept.
                    json.decodeFromJsonElement(JsonApiResourceIdentifier.serializer(), data)
                }.getOrNull(),
                meta = meta,
            )

            else -> JsonApiRelationship(links = links, meta = meta)
        }
    }

    /**
     * Writes `many` back as an array when present, otherwise the single identifier (or null).
     */
    override fun serialize(encoder: Encoder, value: JsonApiRelationship) {
        val jsonEncoder = encoder as JsonEncoder
        val json = jsonEncoder.json
        val element = buildJsonObject {
            value.links?.let { put("links", json.encodeToJsonElement(JsonApiLinks.serializer(), it)) }
            val data = when {
                // many wins when both members are set, so such a relationship is written as
                // to-many and its data value is not written.
                value.many != null -> JsonArray(
                    value.many.map { json.encodeToJsonElement(JsonApiResourceIdentifier.serializer(), it) }
                )

                value.data != null -> json.encodeToJsonElement(JsonApiResourceIdentifier.serializer(), value.data)
                else -> JsonNull
            }
            // data is always written, as JSON null when neither member is set.
            put("data", data)
            // meta entries are already JsonElements, so they are wrapped directly without a
            // serializer.
            value.meta?.let { put("meta", JsonObject(it)) }
        }
        jsonEncoder.encodeJsonElement(element)
    }
}
