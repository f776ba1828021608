/*
 * Gives custom serializers decode helpers that take a JsonElement already pulled from the tree and
 * return either a value or a fallback, never an exception. Every helper except safeString goes
 * through safeDecodeElement, so logging and the null rules live in one place.
 */
package com.alviren.mclaren.data.toolkit.jsonapi.serialization

import com.alviren.mclaren.domain.logger.Logger
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Decodes single members of a JSON tree so that one malformed member falls back to a default
 * instead of failing the whole document. Failures are logged through [logger], which
 * JsonApiConfig.initialize sets; before that they are dropped silently.
 */
object SafeJsonDeserializer {

    /**
     * Global and mutable, and read on every failure, so setting it affects all serializers at
     * once.
     */
    var logger: Logger? = null

    /**
     * Decodes [element] with [deserializer] using the decoder's Json. A missing or JSON null
     * element, or one that fails to decode, gives [default].
     */
    fun <T> safeDecodeElement(
        jsonDecoder: JsonDecoder,
        deserializer: DeserializationStrategy<T>,
        element: JsonElement?,
        default: T? = null,
    ): T? {
        // Null and JSON null return default without attempting a decode and without logging.
        if (element == null || element is JsonNull) return default
        return try {
            // Uses the decoder's own Json instance, so the same configuration applies to the
            // member as to the document.
            jsonDecoder.json.decodeFromJsonElement(deserializer, element)
        } catch (e: Exception) {
            // Only Exception subclasses are caught; the log line names the serial name of the type
            // that failed.
            logger?.w("Failed to decode ${deserializer.descriptor.serialName}: ${e.message}")
            default
        }
    }

    /**
     * Decodes one optional object; null when it is missing or can't be read.
     */
    fun <T> safeDecodeSingle(
        jsonDecoder: JsonDecoder,
        deserializer: DeserializationStrategy<T>,
        element: JsonElement?,
    ): T? = safeDecodeElement(jsonDecoder, deserializer, element, null)

    /**
     * Decodes a JSON array item by item, skipping items that can't be read. A missing element or
     * one that is not an array gives [default].
     */
    fun <T> safeDecodeList(
        jsonDecoder: JsonDecoder,
        deserializer: DeserializationStrategy<T>,
        element: JsonElement?,
        default: List<T> = emptyList(),
    ): List<T> {
        // An object or primitive where an array is expected gives default, without logging.
        val array = element as? JsonArray ?: return default
        // JSON null items are dropped as well, since the per-item default is null. For an object
        // type, [obj, null, 5] keeps only obj.
        return array.mapNotNull { item -> safeDecodeElement(jsonDecoder, deserializer, item, null) }
    }

    /**
     * The content of a JSON primitive; null for a missing element, JSON null, an object or an
     * array.
     */
    fun safeString(element: JsonElement?): String? = (element as? JsonPrimitive)?.contentOrNull
}
