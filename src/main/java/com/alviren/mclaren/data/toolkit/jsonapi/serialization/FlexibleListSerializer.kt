/*
 * Decodes the JSON tree first and then chooses by its shape, so one property can accept an array,
 * a bare value or null. Encoding always goes through the plain list serializer.
 */
package com.alviren.mclaren.data.toolkit.jsonapi.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonNull

/**
 * Reads a list that the API sends either as an array or as a single element (a one-item list) or
 * null (an empty list). Items that can't be read are skipped through [SafeJsonDeserializer].
 * Writes always produce an array.
 */
class FlexibleListSerializer<T>(
    private val elementSerializer: KSerializer<T>,
) : KSerializer<List<T>> {

    private val listSerializer = ListSerializer(elementSerializer)

    /**
     * Reports the list descriptor, so schema-driven code sees an ordinary list.
     */
    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun deserialize(decoder: Decoder): List<T> {
        // Formats other than JSON have no single-element form, so they read a plain list.
        val jsonDecoder = decoder as? JsonDecoder ?: return listSerializer.deserialize(decoder)
        // For an Int list, [1, "x", 3] gives [1, 3], a bare 5 gives [5] and null gives []. A
        // single unreadable value gives [] through listOfNotNull.
        return when (val element = jsonDecoder.decodeJsonElement()) {
            is JsonNull -> emptyList()
            is JsonArray -> element.mapNotNull { item ->
                SafeJsonDeserializer.safeDecodeElement(jsonDecoder, elementSerializer, item, null)
            }
            else -> listOfNotNull(SafeJsonDeserializer.safeDecodeElement(jsonDecoder, elementSerializer, element, null))
        }
    }

    override fun serialize(encoder: Encoder, value: List<T>) {
        listSerializer.serialize(encoder, value)
    }
}
