package com.alviren.mclaren.data.common.serializer

import com.alviren.mclaren.data.common.model.ContentNodeDto
import com.alviren.mclaren.data.common.model.NodeTypeDto
import com.alviren.mclaren.data.toolkit.jsonapi.serialization.SafeJsonDeserializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject

/**
 * Reads the `nodeType` discriminator and delegates to the matching
 * subclass serializer from [ContentNodeRegistry]. Both decodes go through
 * [SafeJsonDeserializer.safeDecodeElement]; null is returned when the element
 * is not an object, the node type can't be read or no serializer is registered.
 */
object ContentNodeDtoSerializer : KSerializer<ContentNodeDto?> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ContentNodeDto")

    override fun deserialize(decoder: Decoder): ContentNodeDto? {
        // Any non-JSON decoder throws here instead of yielding null; every later failure returns
        // null.
        val jsonDecoder =
            decoder as? JsonDecoder
                ?: throw IllegalArgumentException("ContentNodeDtoSerializer only works with JSON")
        // The whole element is read once so its "nodeType" field can be inspected before a
        // serializer is chosen; a JSON array or primitive yields null.
        val element = jsonDecoder.decodeJsonElement() as? JsonObject ?: return null

        val nodeType =
            SafeJsonDeserializer.safeDecodeElement(jsonDecoder, NodeTypeDto.serializer(), element["nodeType"], null)
                ?: return null
        val serializer = ContentNodeRegistry.serializers[nodeType] ?: return null
        // The full object, "nodeType" field included, is handed to the subtype serializer.
        return SafeJsonDeserializer.safeDecodeElement(jsonDecoder, serializer, element, null)
    }

    override fun serialize(encoder: Encoder, value: ContentNodeDto?) {
        throw NotImplementedError("Serialization not needed")
    }
}
