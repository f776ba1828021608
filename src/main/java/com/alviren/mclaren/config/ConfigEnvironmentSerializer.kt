/*
 * Writes a string map as a flat JSON object. On reading, it walks the JSON tree recursively so
 * that nested objects and arrays collapse into one map keyed by their paths. Both directions cast
 * to the JSON-specific decoder or encoder and throw IllegalStateException for any other format.
 */
package com.alviren.mclaren.config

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
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Writes a map of strings as a flat JSON object and reads any JSON into a map
 * keyed by dot-separated paths.
 */
public object ConfigEnvironmentSerializer : KSerializer<Map<String, String>> {
    private val mapSerializer: KSerializer<Map<String, String>> = MapSerializer(
        keySerializer = String.serializer(),
        valueSerializer = String.serializer()
    )

    /**
     * Reuses the map descriptor, so the shape is described as a plain String-to-String map even
     * though reading accepts any JSON.
     */
    override val descriptor: SerialDescriptor = mapSerializer.descriptor

    override fun deserialize(decoder: Decoder): Map<String, String> {
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw IllegalStateException("ConfigEnvironmentSerializer can be used only with JSON")
        val root = jsonDecoder.decodeJsonElement()
        // A LinkedHashMap keeps entries in the order the recursive walk adds them.
        val result = linkedMapOf<String, String>()
        // Starting with an empty prefix keeps top-level keys free of a leading dot; for example,
        // {"a":{"b":[1,2]}} yields a.b.0 = 1 and a.b.1 = 2.
        flatten("", root, result)
        return result
    }

    override fun serialize(encoder: Encoder, value: Map<String, String>) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw IllegalStateException("ConfigEnvironmentSerializer can be used only with JSON")

        // Every value becomes a JSON string primitive, so serialize never writes nested structure,
        // and reading that output back gives the same keys and values.
        val obj = JsonObject(value.mapValues { (_, v) -> JsonPrimitive(v) })
        jsonEncoder.encodeJsonElement(obj)
    }

    /**
     * Flattens nested objects/arrays to dot-paths; primitives (including JSON null)
     * are stored by their content.
     */
    private fun flatten(prefix: String, element: JsonElement, out: MutableMap<String, String>) {
        when (element) {
            is JsonObject -> {
                element.forEach { (k, v) ->
                    val path = if (prefix.isEmpty()) k else "$prefix.$k"
                    flatten(path, v, out)
                }
            }

            is JsonArray -> {
                // Empty arrays and empty objects add no entry, so they vanish from the result.
                element.forEachIndexed { index, v ->
                    val path = if (prefix.isEmpty()) "$index" else "$prefix.$index"
                    flatten(path, v, out)
                }
            }

            is JsonPrimitive -> {
                // A primitive at the root has an empty prefix and is dropped, so a bare value such
                // as 5 deserializes to an empty map. JSON null is stored as the text null.
                if (prefix.isNotEmpty()) out[prefix] = element.content
            }
        }
    }
}
